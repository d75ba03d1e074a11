package com.torneno.gwt.datastore.client.commands;

import com.torneno.gwt.command.client.ErrorCodeException;
import com.torneno.gwt.global.client.CommandCallbackAdapter;
import com.torneno.gwt.ui.components.AlertBox;

/**
 * Command callback that shows server-side errors in an alert box.
 */
abstract public class DataStoreCommandCallback<T> extends CommandCallbackAdapter<T> {

    /**
     * Server error codes reach the user as an alert with the code and the message; nothing else is
     * done with them.
     */
    @Override
    public void onCatch(Class<T> responseClass, ErrorCodeException e) {
        AlertBox.show(e.getMessageWithCode());
    }
}
