/*
 * Shows an error feed entry as a title label, a message, and a details link that reveals the
 * message. The constructor binds the template and assigns fixed debug IDs; setTitle and setMessage
 * fill the label and message from the presenter.
 */
package com.torneno.gwt.tempo.client.ui;

import com.talsatra.gwt.components.ui.AUIAnchor;
import com.torneno.gwt.tempo.client.component.TempoMessage;
import com.google.gwt.core.client.GWT;
import com.google.gwt.event.dom.client.ClickEvent;
import com.google.gwt.safehtml.shared.SafeHtml;
import com.google.gwt.uibinder.client.UiBinder;
import com.google.gwt.uibinder.client.UiField;
import com.google.gwt.uibinder.client.UiHandler;
import com.google.gwt.user.client.ui.Composite;
import com.google.gwt.user.client.ui.Label;
import com.google.gwt.user.client.ui.Widget;
import com.google.inject.Inject;

public class ErrorEntryViewImpl extends Composite implements ErrorEntryView {
    interface ErrorEntryViewImplUiBinder extends UiBinder<Widget, ErrorEntryViewImpl> {
    }

    private static ErrorEntryViewImplUiBinder uiBinder = (ErrorEntryViewImplUiBinder) GWT.create(ErrorEntryViewImplUiBinder.class);

    @UiField
    Label title;
    @UiField
    TempoMessage message;
    @UiField
    AUIAnchor detailsLink;

    /**
     * Debug IDs set in the constructor so that the entry, its link, its message and its title can
     * be located by ID.
     */
    public static final String DEBUG_ID_MAIN = "error-entry";
    public static final String DEBUG_ID_DETAILS_LINK = "error-entry-link";
    public static final String DEBUG_ID_DETAILS_TEXT = "error-entry-text";
    public static final String DEBUG_ID_TITLE_TEXT = "error-entry-title";

    @Inject
    public ErrorEntryViewImpl() {
        initWidget(uiBinder.createAndBindUi(this));

        ensureDebugId(DEBUG_ID_MAIN);
        detailsLink.ensureDebugId(DEBUG_ID_DETAILS_LINK);
        title.ensureDebugId(DEBUG_ID_TITLE_TEXT);
        message.ensureDebugId(DEBUG_ID_DETAILS_TEXT);
    }

    /**
     * One-way toggle: the message is shown and the link hidden, and nothing in this view reverses
     * it.
     */
    @UiHandler("detailsLink")
    void onClick(ClickEvent e) {
        message.setVisible(true);
        detailsLink.setVisible(false);
    }

    /**
     * Overrides UIObject.setTitle, so the text goes into the title label instead of the element's
     * tooltip.
     */
    @Override
    public void setTitle(String title) {
        this.title.setText(title);
    }

    @Override
    public void setMessage(SafeHtml message) {
        this.message.setHTML(message);
    }

}
