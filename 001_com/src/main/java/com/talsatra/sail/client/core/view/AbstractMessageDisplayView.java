package com.talsatra.sail.client.core.view;

import com.talsatra.gwt.components.ui.FieldLayout;
import com.torneno.gwt.ui.aui.components.Column;
import com.torneno.gwt.ui.aui.components.MultiColumn;
import com.torneno.gwt.ui.aui.components.TextField;
import com.google.gwt.user.client.ui.Composite;
import com.google.gwt.user.client.ui.SimplePanel;

/**
 * A simple view widget to display messages (simple wrapper for {@link TextField#setReadOnly(boolean)}
 * and {@link MultiColumn#asInfoSection()}).
 * Displays the message inside an info message box.
 *
 */
public abstract class AbstractMessageDisplayView extends Composite {

    public static final String MESSAGE_DEBUG_ID = "messageView";

    /**
     * Display a message to the user in an {@link MultiColumn#asInfoSection() info message}.
     *
     * @param messageTitle The title of the message - REQUIRED
     * @param message The actual content of the message - REQUIRED
     * @param messageStyle The style of the message to be displayed, see {@link MultiColumn.InfoSectionStyle}.  Defaults to non-styled
     * @param contentToReplace The container whose content is replaced by the new message
     */
    protected void displayMessage(final String messageTitle, final String message, final MultiColumn.InfoSectionStyle messageStyle, final SimplePanel contentToReplace) {

        //Clear the existing content
        contentToReplace.setVisible(false);
        contentToReplace.clear();

        final TextField textField = new TextField(FieldLayout.ClientLabelPosition.ABOVE);
        textField.setReadOnly(true);
        textField.setLabel(messageTitle);
        textField.setValue(message);
        textField.ensureDebugId(MESSAGE_DEBUG_ID);

        final Column c = new Column();
        c.add(textField);

        final MultiColumn mc = new MultiColumn();

        // A null style falls back to the default, unstyled info section.
        if (messageStyle != null) {
            mc.asInfoSection(messageStyle);
        }
        else {
            mc.asInfoSection();
        }

        // One column holding the single read-only field at index 0.
        mc.setNumberOfColumns(1);

        mc.add(c, 0);
        contentToReplace.setWidget(mc.asWidget());
        contentToReplace.setVisible(true);
    }
}
