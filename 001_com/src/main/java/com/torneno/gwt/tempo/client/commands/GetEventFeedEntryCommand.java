package com.torneno.gwt.tempo.client.commands;

import com.torneno.gwt.command.client.CommandSupport;
import com.torneno.gwt.command.client.event.CommandEventHandler;
import com.torneno.gwt.tempo.client.model.Link;
import com.torneno.gwt.tempo.client.model.TopEventEntry;
import com.torneno.gwt.tempo.client.places.EntryDetailPlace;
import com.torneno.gwt.ui.GWTSystem;
import com.torneno.tempo.common.Constants;
import com.google.gwt.event.shared.GwtEvent;

/**
 * Command for retrieving an event feed entry
 */
public class GetEventFeedEntryCommand extends CommandSupport<GetEventFeedEntryCommand, GetEventFeedEntryResponse> {

  public static final GwtEvent.Type<CommandEventHandler<GetEventFeedEntryCommand>> TYPE = newType();

  private TopEventEntry feedEntry;
  private final Link editLink;
  private final boolean collapseComments;
  private final boolean forceRetrieval;

  public GetEventFeedEntryCommand(
      TopEventEntry feedEntry,
      boolean collapseComments,
      boolean forceRetrieval) {
    super(GetEventFeedEntryResponse.class);
    // feedEntry must be non-null here, since its edit link is read straight away.
    this.feedEntry = feedEntry;
    this.editLink = this.feedEntry.getEditLink();
    this.collapseComments = collapseComments;
    this.forceRetrieval = forceRetrieval;
  }

  public GetEventFeedEntryCommand(
          EntryDetailPlace place,
          boolean collapseComments,
          boolean forceRetrieval) {
    this(place.getId(),
         collapseComments,
         forceRetrieval);
  }

  public GetEventFeedEntryCommand(
      String id,
      boolean collapseComments,
      boolean forceRetrieval) {
    super(GetEventFeedEntryResponse.class);
    // Builds the entry URL from the id; no entry is held, so isFetchFromServer is always true for
    // this instance.
    this.editLink = new Link("", GWTSystem.get().getRootContext() + "/" + Constants.TempoUrls.FEED_ENTRY.expand(id));
    this.collapseComments = collapseComments;
    this.forceRetrieval = forceRetrieval;
  }

  public TopEventEntry getFeedEntry() {
    return feedEntry;
  }

  public Link getEditLink() {
    return this.editLink;
  }

  @Override
  public String toString() {
    // The label says GetFeedEntryCommand, and feedEntry prints as null for id-built commands.
    return "GetFeedEntryCommand feedEntry:" + feedEntry;
  }

  public boolean isCollapseComments() {
    return collapseComments;
  }

  private boolean isForceRetrieval() {
    return forceRetrieval;
  }

  /**
   * Returns true iff the command should cause a fetch from the server: retrieval is forced, no
   * entry is held, or the held entry's reply count differs from the number of replies it contains.
   *
   * @return true iff the command should cause the client to fetch from the server.
   */
  public boolean isFetchFromServer() {
    // A mismatch between the reply count and the replies held means the cached entry lacks some
    // replies, so it is fetched again. Example: replyCount 5 with 3 replies loaded gives true.
    return isForceRetrieval() || feedEntry == null || 
           (feedEntry!=null && feedEntry.getReplyCount() != feedEntry.getReplies().size());
  }

  @Override
  public GwtEvent.Type<CommandEventHandler<GetEventFeedEntryCommand>> getAssociatedType() {
    return TYPE;
  }
}
