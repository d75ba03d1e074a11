/*
 * Fetches the current custom branding with an HTTP GET and wraps it as a CustomBranding in a
 * GetBrandingResponse. getRequestBuilder targets a fixed path under the root context and labels
 * the content with a typed-value JSON header. createCommandResponse takes the datatype provider
 * from GWTSystem and uses it both to decode the body into a TypedValue and to build the
 * CustomBranding. Since the command carries no data, every request is identical.
 */
package com.torneno.gwt.tempo.client.commands;

import com.torneno.gwt.http.client.SecurityProvider;
import com.torneno.gwt.ui.GWTSystem;
import com.torneno.gwt.ui.commands.RequestBuilderCommandEventHandler;
import com.torneno.suiteapi.type.TypedValue;
import com.torneno.type.ExtendedDataTypeProvider;
import com.torneno.type.cdt.CustomBranding;
import com.torneno.type.json.JsonContext;
import com.torneno.type.json.JsonConverter;
import com.google.gwt.http.client.RequestBuilder;
import com.google.gwt.http.client.Response;
import com.google.inject.Inject;
import com.google.inject.name.Named;
import com.google.web.bindery.event.shared.EventBus;

public class GetBrandingHandler extends RequestBuilderCommandEventHandler<GetBrandingCommand, GetBrandingResponse> {

  /**
   * Sent as the X-Atom-Content-Type header value rather than as Accept; it is unrelated to the
   * TYPE event constants on the command classes.
   */
  private static final String TYPE = "application/vnd.talsatra.tv+json";

  @Inject
  public GetBrandingHandler(
      EventBus eventBus,
      SecurityProvider securityProvider,
      @Named("currentLocaleName") String localeName
      ) {
    super(eventBus, securityProvider, localeName, GetBrandingCommand.class);
  }

  @Override
  protected RequestBuilder getRequestBuilder(GetBrandingCommand command) {
    String brandingUrl = GWTSystem.get().getRootContext() + "/rest/a/custombranding/latest/branding";
    RequestBuilder builder = newRequest(RequestBuilder.GET, brandingUrl);
    builder.setHeader("X-Atom-Content-Type", TYPE);
    return builder;
  }

  @Override
  protected GetBrandingResponse createCommandResponse(GetBrandingCommand command, Response response) {
    ExtendedDataTypeProvider provider = GWTSystem.get().getDatatypeProvider();
    TypedValue tv =  JsonConverter.fromJson(response.getText(), new JsonContext(provider));
    CustomBranding cb = new CustomBranding(tv, provider);
    return new GetBrandingResponse(cb);
  }
}
