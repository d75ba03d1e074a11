/*
 * Replyable, participant-taggable feed entry view that also shows a kudos recipient; Guice injects
 * KudosFeedEntryViewImpl wherever no other binding exists.
 */
package com.torneno.gwt.tempo.client.ui;

import com.torneno.gwt.tempo.client.model.TempoActor;
import com.google.inject.ImplementedBy;

@ImplementedBy(KudosFeedEntryViewImpl.class)
public interface KudosFeedEntryView extends ReplyableFeedEntryView, ParticipantsTaggable {
	interface Presenter extends ReplyableFeedEntryView.Presenter
	{}

	void setPresenter(Presenter presenter);
	void setRecipient(TempoActor recipientLink);
}
