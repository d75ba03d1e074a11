/*
 * Carries the UserAboutInformation parsed by GetUserProfileEventHandler. The field is set once in
 * the constructor and never reassigned, though it is not declared final.
 */
package com.torneno.gwt.tempo.client.commands;

import com.torneno.common.types.UserAboutInformation;
import com.torneno.gwt.command.client.Response;

public class GetUserProfileResponse implements Response {

   private UserAboutInformation userAboutInformation;

   public GetUserProfileResponse(UserAboutInformation userAboutInformation) {
      this.userAboutInformation = userAboutInformation;
   }

   public UserAboutInformation getUserAboutInformation() {
      return userAboutInformation;
   }
}
