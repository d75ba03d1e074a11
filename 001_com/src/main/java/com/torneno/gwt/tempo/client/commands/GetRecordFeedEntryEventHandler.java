/*
 * Serves GetRecordFeedEntryCommand in two steps. getRequestBuilder turns the command's record URI
 * into a GET that asks for the UI JSON media type. Once the base class has the reply,
 * createCommandResponse parses the body and converts the object into a Component, which the
 * response carries.
 */
package com.torneno.gwt.tempo.client.commands;

import com.torneno.gwt.http.client.SecurityProvider;
import com.torneno.gwt.tempo.client.designer.JSONComponentConfigurationFactory;
import com.torneno.gwt.ui.commands.RequestBuilderCommandEventHandler;
import com.torneno.uidesigner.conf.Component;
import com.google.gwt.http.client.RequestBuilder;
import com.google.gwt.http.client.Response;
import com.google.gwt.json.client.JSONObject;
import com.google.gwt.json.client.JSONParser;
import com.google.gwt.safehtml.shared.SafeUri;
import com.google.inject.Inject;
import com.google.inject.name.Named;
import com.google.web.bindery.event.shared.EventBus;

/**
 * Fetches a record entry as Talsatra UI JSON and turns it into a component configuration for the
 * detail form.
 */
public class GetRecordFeedEntryEventHandler extends RequestBuilderCommandEventHandler<GetRecordFeedEntryCommand, GetRecordFeedEntryResponse> {

  /**
   * The locale name is injected by name and passed unchanged to the base class, along with the
   * command class this handler serves.
   */
  @Inject
  public GetRecordFeedEntryEventHandler(final EventBus eventBus, final SecurityProvider securityProvider,
      @Named("currentLocaleName") final String localeName) {
    super(eventBus, securityProvider, localeName, GetRecordFeedEntryCommand.class);
  }

  @Override
  protected RequestBuilder getRequestBuilder(final GetRecordFeedEntryCommand command) {
    final SafeUri url = command.getRecordUri();
    // The URI string is used as is, while the tags handler URL-encodes it first.
    final RequestBuilder builder = newRequest(RequestBuilder.GET, url.asString());
    builder.setHeader("Accept", "application/vnd.talsatra.tv.ui+json");
    builder.setHeader("X-Atom-Content-Type", "application/html");
    return builder;
  }

  @Override
  protected GetRecordFeedEntryResponse createCommandResponse(final GetRecordFeedEntryCommand command, final Response response) {
    // parseLenient accepts non-strict JSON; isObject yields null when the body is not an object
    // (an array, for example), and that null is passed on to the factory.
    final JSONObject recordDetailObject = JSONParser.parseLenient(response.getText()).isObject();
    final Component detailForm = new JSONComponentConfigurationFactory().getConfiguration(recordDetailObject);
    return new GetRecordFeedEntryResponse(detailForm);
  }

}
