/*
 * Command carrying the SafeUri of a user's profile data. Its TYPE links it to
 * GetUserProfileEventHandler, which fetches and parses that data.
 */
package com.torneno.gwt.tempo.client.commands;

import com.torneno.gwt.command.client.CommandSupport;
import com.torneno.gwt.command.client.event.CommandEventHandler;
import com.google.gwt.event.shared.GwtEvent;
import com.google.gwt.safehtml.shared.SafeUri;

public class GetUserProfileCommand extends CommandSupport<GetUserProfileCommand, GetUserProfileResponse> {
   public static final GwtEvent.Type<CommandEventHandler<GetUserProfileCommand>> TYPE = newType();

   private final SafeUri userProfileHref;
   
   /**
    * The parameter is named for an about href and stored as the profile href. getHref returns that
    * same object unchanged.
    */
   public GetUserProfileCommand(SafeUri userAboutHref) {
      super(GetUserProfileResponse.class);
      this.userProfileHref = userAboutHref;
   }

   public SafeUri getHref() {
      return userProfileHref;
   }

   @Override
   public GwtEvent.Type<CommandEventHandler<GetUserProfileCommand>> getAssociatedType() {
      return TYPE;
   }
}
