/*
 * Command that requests a user profile from a given link, marked silent through IsSilentCommand;
 * its handler answers with a GetUserProfileResponse.
 */
package com.torneno.gwt.tempo.client.commands;

import com.torneno.gwt.command.client.CommandSupport;
import com.torneno.gwt.command.client.IsSilentCommand;
import com.torneno.gwt.command.client.event.CommandEventHandler;
import com.google.gwt.event.shared.GwtEvent;
import com.google.gwt.safehtml.shared.SafeUri;

public class SilentGetUserProfileCommand extends CommandSupport<SilentGetUserProfileCommand, GetUserProfileResponse> implements IsSilentCommand {
  public static final GwtEvent.Type<CommandEventHandler<SilentGetUserProfileCommand>> TYPE = newType();
  
  private final SafeUri userProfileHref;
  /**
   * The link is stored unchanged and handed to the handler through getHref.
   */
  public SilentGetUserProfileCommand(SafeUri userAboutHref) {
    super(GetUserProfileResponse.class);
    userProfileHref = userAboutHref;
  }


  public SafeUri getHref() {
    return userProfileHref;
  }
  

  @Override
  public GwtEvent.Type<CommandEventHandler<SilentGetUserProfileCommand>> getAssociatedType() {
    return TYPE;
  }
}
