/*
 * Combines the reply, security, deletion and participant-tagging contracts for a followers post
 * entry, with Guice supplying FollowersPostFeedEntryViewImpl by default.
 */
package com.torneno.gwt.tempo.client.ui;

import com.google.inject.ImplementedBy;

@ImplementedBy(FollowersPostFeedEntryViewImpl.class)
public interface FollowersPostFeedEntryView extends
        ReplyableFeedEntryView, SecuredFeedEntryView, DeleteableEntryView, ParticipantsTaggable {
    interface Presenter extends ReplyableFeedEntryView.Presenter {
    }

    void setPresenter(FollowersPostFeedEntryView.Presenter presenter);
}
