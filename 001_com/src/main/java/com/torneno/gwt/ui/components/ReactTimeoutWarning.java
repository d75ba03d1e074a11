/*
 * Handles each completed command by calling the page's global SessionTimeout.setLastActivityTime
 * through JSNI, so command traffic counts as user activity for the JavaScript session timeout.
 */
package com.torneno.gwt.ui.components;

import com.torneno.gwt.command.client.event.CommandCompletedEvent;
import com.torneno.gwt.command.client.event.CommandCompletedHandler;

public class ReactTimeoutWarning implements CommandCompletedHandler {

    @Override
    public void onCommandCompleted(CommandCompletedEvent event) {
        setLastActivityTime();
    }

    private native void setLastActivityTime() /*-{
        $wnd.$A.util.SessionTimeout.setLastActivityTime();
    }-*/;
}
