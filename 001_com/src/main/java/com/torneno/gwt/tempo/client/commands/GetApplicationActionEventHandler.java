/*
 * Resolves a GetApplicationActionCommand with an HTTP GET and turns the JSON reply into a
 * GetApplicationActionResponse. getRequestBuilder expands the action-validate URI template with
 * the command's opaque id, prefixes the root context and asks for JSON. createCommandResponse
 * parses the body strictly and passes the resulting object to the inherited parseAction. Both
 * methods override hooks of AbstractActionEventHandler.
 */
package com.torneno.gwt.tempo.client.commands;

import com.torneno.applications.ApplicationActionPresentationBean;
import com.torneno.gwt.http.client.SecurityProvider;
import com.torneno.gwt.ui.GWTSystem;
import com.torneno.tempo.common.TempoUris;
import com.google.common.collect.ImmutableMap;
import com.google.gwt.http.client.RequestBuilder;
import com.google.gwt.http.client.Response;
import com.google.gwt.http.client.URL;
import com.google.gwt.json.client.JSONObject;
import com.google.gwt.json.client.JSONParser;
import com.google.inject.Inject;
import com.google.inject.name.Named;
import com.google.web.bindery.event.shared.EventBus;

public class GetApplicationActionEventHandler extends
    AbstractActionEventHandler<GetApplicationActionCommand, GetApplicationActionResponse> {

  @Inject
  public GetApplicationActionEventHandler(EventBus eventBus,
      SecurityProvider securityProvider,
      @Named("currentLocaleName") String currentLocaleName) {
    super(eventBus, securityProvider, currentLocaleName, GetApplicationActionCommand.class);
  }

  @Override
  protected GetApplicationActionResponse createCommandResponse(
      GetApplicationActionCommand command, Response response) {
    // isObject returns null when the body parses to a non-object value such as a JSON array, and
    // that null goes straight to parseAction.
    JSONObject object = JSONParser.parseStrict(response.getText()).isObject();
    ApplicationActionPresentationBean action = parseAction(object);
    return new GetApplicationActionResponse(action);
  }

  @Override
  protected RequestBuilder getRequestBuilder(GetApplicationActionCommand command) {
    // The map binds only the opaque-action-id key; URL.encode then escapes the whole
    // root-context-plus-path string, not just the id.
    String url = TempoUris.Templates.ACTION_VALIDATE.expand(ImmutableMap.of(TempoUris.Key.OPAQUE_ACTION_ID.getKey(), command.getOpaqueId()));
    RequestBuilder builder = newRequest(RequestBuilder.GET, URL.encode(GWTSystem.get().getRootContext() + "/" + url));
    builder.setHeader("Accept", "application/json");
    return builder;
  }

}
