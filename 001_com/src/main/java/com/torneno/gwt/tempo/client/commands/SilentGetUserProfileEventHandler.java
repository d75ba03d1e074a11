/*
 * Handles SilentGetUserProfileCommand by issuing an encoded GET to the command's link asking for
 * JSON, then parsing the reply text into user about information wrapped in a
 * GetUserProfileResponse.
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

public class SilentGetUserProfileEventHandler extends RequestBuilderCommandEventHandler<SilentGetUserProfileCommand,GetUserProfileResponse>{


  @Inject
  public SilentGetUserProfileEventHandler(EventBus eventBus,
      SecurityProvider securityProvider,
      @Named("currentLocaleName")String localeName) {
    super(eventBus,securityProvider,localeName,SilentGetUserProfileCommand.class);
  }


  @Override
  protected RequestBuilder getRequestBuilder(SilentGetUserProfileCommand command) {
    String url = command.getHref().asString();
    // URL.encode escapes characters not allowed in a URL but leaves reserved ones such as slashes
    // and query separators, so a full link keeps its structure.
    RequestBuilder builder = newRequest(RequestBuilder.GET, URL.encode(url));
    builder.setHeader("Accept","application/json");
    return builder;
  }


  @Override
  protected GetUserProfileResponse createCommandResponse(SilentGetUserProfileCommand cmd, Response response) {
    // The whole body text goes to the parser; which statuses reach this point is decided by the
    // base class.
    UserAboutInformation info=UserAboutInformationImpl.create(response.getText());
    return new GetUserProfileResponse(info);
  }
}
