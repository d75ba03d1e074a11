/*
 * Callback interface that receives a SubscriptionChangedEvent when it is dispatched.
 */
package com.torneno.gwt.tempo.client.commands;

import com.google.gwt.event.shared.EventHandler;

public interface SubscriptionChangedHandler extends EventHandler {
    public void onSubscriptionChanged(SubscriptionChangedEvent event);
}
