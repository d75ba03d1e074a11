/*
 * View contract for broadcast entries: replyable, secured, deletable and able to tag participants,
 * with recipients and an open state; Guice binds it to BroadcastFeedEntryViewImpl.
 */
package com.torneno.gwt.tempo.client.ui;

import com.torneno.gwt.tempo.client.model.TempoActor;
import com.google.inject.ImplementedBy;

import java.util.List;

@ImplementedBy(BroadcastFeedEntryViewImpl.class)
public interface BroadcastFeedEntryView extends ReplyableFeedEntryView, SecuredFeedEntryView, DeleteableEntryView, ParticipantsTaggable
{
  public interface Presenter extends ReplyableFeedEntryView.Presenter {}

  void addRecipients(List<TempoActor> recipients);
  void setPresenter(BroadcastFeedEntryView.Presenter presenter);
  void setOpenEntry(final boolean open);
}
