/*
 * Command that stars a feed entry by sending its id to a favorite link, with VoidResponse as its
 * response type since the handler builds no result.
 */
package com.torneno.gwt.tempo.client.commands;

import com.torneno.gwt.command.client.CommandSupport;
import com.torneno.gwt.command.client.event.CommandEventHandler;
import com.torneno.gwt.tempo.client.model.Link;
import com.torneno.gwt.ui.commands.VoidResponse;
import com.google.gwt.event.shared.GwtEvent;

public class StarEntryCommand extends CommandSupport<StarEntryCommand, VoidResponse> {
  public static final GwtEvent.Type<CommandEventHandler<StarEntryCommand>> TYPE = newType();
  private Link favoriteLink;
  private String feedEntryId;
  
  /**
   * Both values are kept as given; the handler uses the link's href as the request URL and the
   * entry id as the request body.
   */
  public StarEntryCommand(String feedEntryId, Link favoriteLink) {
    super(VoidResponse.class);
    this.feedEntryId = feedEntryId;
    this.favoriteLink = favoriteLink;
  }
  
  public Link getFavoriteLink() {
    return favoriteLink;
  }
  
  public String getFeedEntryId() {
    return feedEntryId;
  }
  
  @Override
  public String toString() {
    return this.getClass().toString() + " [feedEntryId=" + feedEntryId + "] [subscribeLink=" + favoriteLink.toString() + "]";
  }

  @Override
  public GwtEvent.Type<CommandEventHandler<StarEntryCommand>> getAssociatedType() {
    return TYPE;
  }
}
