package com.torneno.gwt.core.client;

import com.talsatra.gwt.lifecycle.ShutdownManager;
import com.torneno.gwt.ui.components.AlertBoxWithCopyableMessage;
import com.google.gwt.core.client.GWT;
import com.google.gwt.i18n.client.Messages;

import java.util.logging.Level;
import java.util.logging.Logger;

/**
 * Shows a copyable error box with the last action expression, unless the page is shutting down.
 */
public class SailUncaughtExceptionHandler extends BaseUncaughtExceptionHandler {
    private static final Logger LOG = Logger.getLogger(SailUncaughtExceptionHandler.class.getName());
    private static final Text TEXT = (Text) GWT.create(Text.class);

    @Override
    public void onUncaughtException(Throwable e) {
        // Ignore the exception if we have already begun the shutdown process
        if (!ShutdownManager.isClosing()) {
            LOG.log(Level.SEVERE, "Uncaught exception: ", e);
            // The third argument is the last action expression recorded on the page, so users can
            // copy it for diagnosis.
            AlertBoxWithCopyableMessage.show(TEXT.errorTitle(), TEXT.errorMessage(), getExpression());
        }
    }


    /**
     * Returns a falsy value when window.talsatra is missing, so the call never throws on an absent
     * global.
     */
    private native String getExpression() /*-{
        return $wnd.talsatra && $wnd.talsatra.__talsatraLastActionExpression;
    }-*/;

    /**
     * Messages used by this class.
     */
    public interface Text extends Messages  {
        /**
         * Gets the error title.
         *
         * @return the error title
         */
        String errorTitle();

        /**
         * Gets the error message.
         *
         * @return the error message
         */
        String errorMessage();
    }
}
