/*
 * Shows a user feed entry as an avatar and an HTML message from a UiBinder template. The author
 * setter does nothing, and the visibility calls defer to Composite.
 */
package com.torneno.gwt.tempo.client.ui;

import com.torneno.gwt.tempo.client.component.TempoMessage;
import com.torneno.gwt.tempo.client.model.Link;
import com.torneno.gwt.tempo.client.model.UserAtomFeedEntry;
import com.torneno.gwt.ui.components.Avatar;
import com.google.gwt.core.client.GWT;
import com.google.gwt.safehtml.shared.SafeHtml;
import com.google.gwt.safehtml.shared.SafeUri;
import com.google.gwt.uibinder.client.UiBinder;
import com.google.gwt.uibinder.client.UiField;
import com.google.gwt.user.client.ui.Composite;
import com.google.gwt.user.client.ui.Widget;

/**
 * View for a user feed entry: avatar and message
 */
public class UserEntryViewImpl extends Composite implements UserEntryView {
    interface UserEntryViewImplUiBinder extends UiBinder<Widget, UserEntryViewImpl> {
    }

    private static UserEntryViewImplUiBinder uiBinder = GWT.create(UserEntryViewImplUiBinder.class);

    @UiField Avatar avatar;
    @UiField TempoMessage message;

    public UserEntryViewImpl( UserAtomFeedEntry model ) {
        initWidget(uiBinder.createAndBindUi(this));
    }

    @Override
    public void setMessage(SafeHtml message) {
        // Writes to the bound message widget; the parameter of the same name shadows the field,
        // hence the explicit this.
        this.message.setHTML(message);
    }

    @Override
    public void setExpandedMessageView(boolean messageIsExpanded) {
        this.message.setExpandedView(messageIsExpanded);
    }

    @Override
    public void setAuthor(String name, SafeUri uri, SafeUri href) { //  NO-OP
    }

    @Override
    public void setAvatar(Link avatar, SafeUri href, SafeUri author) {
        // Only the avatar link's href is used and both URI arguments are ignored; the avatar link
        // must not be null.
        this.avatar.setSrc(avatar.getHref());
    }

    @Override
    public void setVisible(boolean visible) {
        super.setVisible(visible);
    }

    @Override
    public boolean isVisible() {
        return super.isVisible();
    }
}
