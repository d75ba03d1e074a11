/*
 * Builds a new user entry view for each model, setting its avatar from the model's avatar link,
 * author URI and author-relation link, then its message.
 */
package com.torneno.gwt.tempo.client.ui;

import com.torneno.gwt.tempo.client.model.UserAtomFeedEntry;
import com.torneno.gwt.ui.aui.Renderer;
import com.torneno.tempo.common.Constants;

/**
 * Renders a user feed entry into a {@link UserEntryView}.
 */
public class UserEntryViewRenderer implements Renderer<UserAtomFeedEntry, UserEntryView> {
    @Override
    public UserEntryView render(UserAtomFeedEntry model) {
        UserEntryViewImpl impl = new UserEntryViewImpl( model );
        impl.setAvatar( model.getAvatar(), model.getAuthor().getUri(), model.getLink( Constants.LinkRel.AUTHOR ) );
        impl.setMessage( model.getMessage() );
        return impl;
    }
}
