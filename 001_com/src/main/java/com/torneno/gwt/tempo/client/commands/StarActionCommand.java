/*
 * Command that sets or clears the favorite flag of an item through its favorite link, with
 * VoidResponse as its response type.
 */
package com.torneno.gwt.tempo.client.commands;

import com.torneno.gwt.command.client.CommandSupport;
import com.torneno.gwt.command.client.event.CommandEventHandler;
import com.torneno.gwt.ui.commands.VoidResponse;
import com.google.gwt.event.shared.GwtEvent;
import com.google.gwt.safehtml.shared.SafeUri;

public class StarActionCommand extends CommandSupport<StarActionCommand, VoidResponse> {
  public static final GwtEvent.Type<CommandEventHandler<StarActionCommand>> TYPE = newType();
  private final SafeUri favoriteLink;
  private final boolean favorite;
  
  /**
   * favorite is the desired new state, which the handler sends as the body text true or false.
   */
  public StarActionCommand(SafeUri favoriteLink, boolean favorite) {
    super(VoidResponse.class);
    this.favoriteLink = favoriteLink;
    this.favorite = favorite;
  }
  
  public SafeUri getFavoriteLink() {
    return favoriteLink;
  }
  
  public boolean isFavorite() {
    return favorite;
  }

  @Override
  public String toString() {
    // Only the link appears in the text; the flag is left out.
    return this.getClass().toString() + " [favoriteLink=" + favoriteLink.toString() + "]";
  }

  @Override
  public GwtEvent.Type<CommandEventHandler<StarActionCommand>> getAssociatedType() {
    return TYPE;
  }
}
