package com.torneno.gwt.datastore.client.commands;

import com.torneno.gwt.command.client.InvokerAsync;
import com.torneno.gwt.global.client.SafeInvokerAsync;
import com.torneno.gwt.ui.components.AlertBox;
import com.google.web.bindery.event.shared.EventBus;

/**
 * This is a utility class to enforce a consistent 'alert box' design.
 */
public class DataStoreSafeInvokerAsync extends SafeInvokerAsync {

    /**
     * Keeps the base safety handling but shows every error the same way.
     */
    public DataStoreSafeInvokerAsync(InvokerAsync invoker, EventBus eventBus) {
        super(invoker, eventBus);
    }

    /**
     * The title is dropped; the alert box shows only the message.
     */
    @Override
    protected void displayError(String title, String message) {
        AlertBox.show(message);
    }
}
