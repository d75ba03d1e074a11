/*
 * Sends a SaveMobileFormCommand as an HTTP PUT of its JSON parameters to the command's URL and
 * turns the reply into a SaveMobileFormResponse through MobileFormEventHandlerHelper. The helper
 * and the URL encoding sit behind overridable methods so tests can replace them.
 */
package com.torneno.gwt.tempo.client.commands;

import com.torneno.gwt.http.client.SecurityProvider;
import com.torneno.gwt.ui.commands.RequestBuilderCommandEventHandler;
import com.google.common.annotations.VisibleForTesting;
import com.google.gwt.http.client.RequestBuilder;
import com.google.gwt.http.client.Response;
import com.google.gwt.http.client.URL;
import com.google.inject.Inject;
import com.google.inject.name.Named;
import com.google.web.bindery.event.shared.EventBus;

public class SaveMobileFormEventHandler extends RequestBuilderCommandEventHandler<SaveMobileFormCommand, SaveMobileFormResponse> {
  @Inject
  public SaveMobileFormEventHandler(EventBus eventBus, SecurityProvider securityProvider, @Named("currentLocaleName") String localeName) {
    super(eventBus, securityProvider, localeName, SaveMobileFormCommand.class);
  }

  @Override
  protected boolean shouldCreateResponse(Response response) {
    int status = response.getStatusCode();
    // Besides the statuses the base class accepts, 400 and 404 replies are also turned into
    // responses, so their bodies reach the helper as well.
    return super.shouldCreateResponse(response) || (400 == status) || (404 == status);
  }

  @Override
  protected RequestBuilder getRequestBuilder(SaveMobileFormCommand command) {
    String url = command.getUrl().asString();
    // The URL is encoded before use, and the content and accept types name the vendor formats used
    // for this exchange.
    RequestBuilder builder = newRequest(RequestBuilder.PUT, encode(url));
    builder.setHeader("Content-Type", "application/vnd.talsatra.tv+json");
    builder.setHeader("Accept", "application/json+talsatra-mobile-small");
    
    builder.setRequestData(command.getParametersAsJson().toString());
    
    return builder;
  }

  @Override
  protected SaveMobileFormResponse createCommandResponse(SaveMobileFormCommand cmd, Response response) {
    // A new helper is created for each response.
    return new SaveMobileFormResponse(getHelper().handleResponse(response));
  }

  @VisibleForTesting
  protected MobileFormEventHandlerHelper getHelper() {
    return new MobileFormEventHandlerHelper();
  }

  @VisibleForTesting
  protected String encode(String url) {
    return URL.encode(url);
  }
}
