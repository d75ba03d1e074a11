/*
 * Builds the HTTP request for a GetFlexDataCommand and parses the JSON reply into a
 * GetFlexDataResponse; these are the two hooks given to the request-builder base handler.
 */
package com.torneno.gwt.tempo.client.designer.commands;

import com.torneno.gwt.http.client.SecurityProvider;
import com.torneno.gwt.tempo.client.designer.GridDelta;
import com.torneno.gwt.tempo.client.designer.GridDeltaSerializer;
import com.torneno.gwt.ui.commands.RequestBuilderCommandEventHandler;
import com.google.gwt.http.client.RequestBuilder;
import com.google.gwt.http.client.Response;
import com.google.gwt.http.client.URL;
import com.google.gwt.json.client.JSONParser;
import com.google.inject.Inject;
import com.google.inject.name.Named;
import com.google.web.bindery.event.shared.EventBus;

public class GetFlexDataEventHandler extends RequestBuilderCommandEventHandler<GetFlexDataCommand, GetFlexDataResponse> {

  @Inject
  public GetFlexDataEventHandler(EventBus eventBus, SecurityProvider securityProvider,
      @Named("currentLocaleName") String localeName) {
    super(eventBus, securityProvider, localeName, GetFlexDataCommand.class);
  }

  @Override
  protected GetFlexDataResponse createCommandResponse(GetFlexDataCommand cmd, Response response) {
    // The command's identifier flag travels into the response, so ids are read as numbers or as
    // strings.
    return new GetFlexDataResponse(JSONParser.parseLenient(response.getText()), cmd.isIdentifierNumeric());
  }

  @Override
  protected RequestBuilder getRequestBuilder(GetFlexDataCommand command) {
    GridDelta gridDelta = command.getGridDelta();
    // Only a delta needs a request body, so whether one is present alone decides between POST and
    // GET.
    RequestBuilder.Method method = (gridDelta == null) ? RequestBuilder.GET : RequestBuilder.POST;
    RequestBuilder builder = newRequest(method, command.getDataSourceUri().asString());
    builder.setHeader("Accept", "application/json");

    if (gridDelta != null) {
      // The delta goes as XML in one form-style gridDelta parameter; encodeQueryString escapes
      // characters such as & and = so the XML stays a single value.
      builder.setRequestData("gridDelta=" + URL.encodeQueryString(GridDeltaSerializer.asXML(gridDelta).toString()));
    }
    return builder;
  }
}
