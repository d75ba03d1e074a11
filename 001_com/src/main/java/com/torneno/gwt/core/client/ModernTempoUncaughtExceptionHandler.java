package com.torneno.gwt.core.client;

/**
 * Uncaught exception handler that passes the exception's string form to a page-level JavaScript error handler.
 */
public class ModernTempoUncaughtExceptionHandler extends BaseUncaughtExceptionHandler {
    /**
     * Replaces the logging and alert of the base class entirely.
     */
    @Override
    public void onUncaughtException(Throwable e) {
        onJsError(e.toString());
    }

    /**
     * The page must define onTalsatraJsException on the window, or this call throws in JavaScript.
     */
    private native void onJsError(String msg) /*-{
        $wnd.onTalsatraJsException(msg);
    }-*/;
}
