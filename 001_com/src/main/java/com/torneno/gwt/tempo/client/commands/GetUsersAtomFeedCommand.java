/*
 * Command for an Atom feed of users at a given href. Handling of the URL comes from
 * GetFeedCommandSupport, and this class adds only its own event TYPE.
 */
package com.torneno.gwt.tempo.client.commands;

import com.torneno.gwt.command.client.event.CommandEventHandler;
import com.torneno.gwt.tempo.client.model.UsersAtomFeed;
import com.google.gwt.event.shared.GwtEvent;
import com.google.gwt.safehtml.shared.UriUtils;

public class GetUsersAtomFeedCommand extends GetFeedCommandSupport<GetUsersAtomFeedCommand, GetFeedResponse<UsersAtomFeed>> {
   public static final GwtEvent.Type<CommandEventHandler<GetUsersAtomFeedCommand>> TYPE = newType();

   public GetUsersAtomFeedCommand(String href) {
      // Java has no class literal for GetFeedResponse<UsersAtomFeed>, so the raw class is passed.
      // The href string is wrapped as a SafeUri.
      super(GetFeedResponse.class, UriUtils.fromString(href));
   }

   @Override
   public GwtEvent.Type<CommandEventHandler<GetUsersAtomFeedCommand>> getAssociatedType() {
      return TYPE;
   }
}
