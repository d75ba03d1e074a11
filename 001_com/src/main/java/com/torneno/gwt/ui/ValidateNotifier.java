package com.torneno.gwt.ui;

import com.torneno.gwt.ui.components.EditingHandler;

/**
 * Implemented by GWT Components that notify the page whether or not their user input is valid.
 */
public interface ValidateNotifier
{
    /** Set the handler to call when the component validity changes */
    void setHandler(EditingHandler editingHandler);
}
