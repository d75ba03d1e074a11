/*
 * Package-private response handler for user profile commands; it binds the response class to
 * GetUserProfileResponse.
 */
package com.torneno.gwt.tempo.client.presenters;

import com.torneno.gwt.command.client.CommandCallbackResponseHandlerAdapter;
import com.torneno.gwt.tempo.client.commands.GetUserProfileCommand;
import com.torneno.gwt.tempo.client.commands.GetUserProfileResponse;

class GetUserProfileResponseHandler extends CommandCallbackResponseHandlerAdapter<GetUserProfileCommand, GetUserProfileResponse> {

  GetUserProfileResponseHandler() {
    super(GetUserProfileResponse.class);
  }
}
