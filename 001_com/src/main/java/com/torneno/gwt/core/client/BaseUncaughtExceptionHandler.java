/*
 * Handles uncaught GWT exceptions by logging them at SEVERE and showing a localized generic error
 * message in a browser alert.
 */
package com.torneno.gwt.core.client;

import com.google.gwt.core.client.GWT;
import com.google.gwt.user.client.Window;

import java.util.logging.Level;
import java.util.logging.Logger;

public class BaseUncaughtExceptionHandler implements GWT.UncaughtExceptionHandler {
    private static final Logger LOG = Logger.getLogger(BaseUncaughtExceptionHandler.class.getName());
    private static final BaseUncaughtExceptionHandlerText textBundle = GWT.create(BaseUncaughtExceptionHandlerText.class);

    /**
     * Lets other code show the same localized message that the alert uses.
     */
    public static final String getGenericErrorMessage() {
        return textBundle.errorMessage();
    }

    @Override
    public void onUncaughtException(Throwable e) {
        LOG.log(Level.SEVERE, "Uncaught exception: ", e);
        Window.alert(textBundle.errorMessage());
    }
}
