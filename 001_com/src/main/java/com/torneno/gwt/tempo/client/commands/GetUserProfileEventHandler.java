/*
 * Fetches a user's profile with a GET asking for JSON at the command's href.
 * UserAboutInformationImpl.create turns the reply text into a UserAboutInformation, which is
 * wrapped in GetUserProfileResponse. The constructor binds the handler to GetUserProfileCommand
 * through the base handler.
 */
package com.torneno.gwt.tempo.client.commands;

import com.torneno.common.types.UserAboutInformation;
import com.torneno.gwt.http.client.SecurityProvider;
import com.torneno.gwt.ui.beans.UserAboutInformationImpl;
import com.torneno.gwt.ui.commands.RequestBuilderCommandEventHandler;
import com.google.gwt.http.client.RequestBuilder;
import com.google.gwt.http.client.Response;
import com.google.gwt.http.client.URL;
import com.google.inject.Inject;
import com.google.inject.name.Named;
import com.google.web.bindery.event.shared.EventBus;

public class GetUserProfileEventHandler extends RequestBuilderCommandEventHandler<GetUserProfileCommand, GetUserProfileResponse> {

   @Inject
   public GetUserProfileEventHandler(EventBus eventBus, SecurityProvider securityProvider, @Named("currentLocaleName") String localeName) {
      super(eventBus, securityProvider, localeName, GetUserProfileCommand.class);
   }

   @Override
   protected RequestBuilder getRequestBuilder(GetUserProfileCommand command) {
      // asString converts the SafeUri to text before percent-encoding, so a null href fails at
      // this point.
      String url = command.getHref().asString();
      RequestBuilder builder = newRequest(RequestBuilder.GET, URL.encode(url));
      builder.setHeader("Accept", "application/json");
      return builder;
   }

   @Override
   protected GetUserProfileResponse createCommandResponse(GetUserProfileCommand command, Response response) {
      // All parsing is left to UserAboutInformationImpl.create, which receives the raw body text
      // unchanged.
      UserAboutInformation info = UserAboutInformationImpl.create(response.getText());
      return new GetUserProfileResponse(info);
   }
}
