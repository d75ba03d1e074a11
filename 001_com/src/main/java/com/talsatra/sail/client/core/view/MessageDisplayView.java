package com.talsatra.sail.client.core.view;

import com.torneno.gwt.ui.aui.components.MultiColumn;
import com.google.gwt.user.client.ui.SimplePanel;

public class MessageDisplayView extends AbstractMessageDisplayView {

    /**
     * The single panel is reused, so each message replaces the previous one.
     */
    private SimplePanel panel = new SimplePanel();

    public MessageDisplayView() {
        initWidget(panel);
    }

    /**
     * Display a message to the user in an info section of the given {@link MultiColumn.InfoSectionStyle style}
     *
     * @param title The title of the message - REQUIRED
     * @param message The actual content of the message - REQUIRED
     * @param style The style of the info section desired to display the message
     */
    public void displayMessage(final String title, final String message, final MultiColumn.InfoSectionStyle style) {
        displayMessage(title, message, style, panel);
    }

    /**
     * Display a message in the {@link MultiColumn.InfoSectionStyle#ERROR error style}
     *
     * @param title The title of the error message to be displayed
     * @param message The added information for the given error
     */
    public void displayError(final String title, final String message) {
        // Same as displayMessage with the ERROR style fixed.
        displayMessage(title, message, MultiColumn.InfoSectionStyle.ERROR, panel);
    }
}
