/*
 * Static JSNI bridges that show or hide a message through the window's ConfirmationMsg script
 * object; the private constructor blocks instances.
 */
package com.torneno.gwt.modules.client.ui;

public final class ConfirmationUtilities {
    private ConfirmationUtilities() {
    }
    
    public static native void showMessage(final String text) /*-{
        $wnd.ConfirmationMsg.showMessage(text);  
    }-*/;
    
    public static native void hideMessage() /*-{
        $wnd.ConfirmationMsg.hideMessage();  
    }-*/;
}
