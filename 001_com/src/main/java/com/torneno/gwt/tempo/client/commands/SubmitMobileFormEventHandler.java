/*
 * Posts a mobile form submission as JSON to the command's post URL and turns the HTTP reply into a
 * SubmitMobileFormResponse. The three overrides split the work: getRequestBuilder builds the POST,
 * shouldCreateResponse picks which status codes become a response, and createCommandResponse
 * builds it. A 201 body is parsed into a new chained form, and every other accepted status is
 * handed to a fresh MobileFormEventHandlerHelper.
 */
package com.torneno.gwt.tempo.client.commands;

import com.torneno.gwt.http.client.SecurityProvider;
import com.torneno.gwt.tempo.client.designer.JSONComponentConfigurationFactory;
import com.torneno.gwt.ui.commands.RequestBuilderCommandEventHandler;
import com.torneno.type.cdt.UiConfig;
import com.torneno.type.cdt.UiConfigLike;
import com.torneno.uidesigner.conf.FormUi;
import com.torneno.uidesigner.conf.UiConfigBackedForm;
import com.google.common.annotations.VisibleForTesting;
import com.google.gwt.http.client.RequestBuilder;
import com.google.gwt.http.client.Response;
import com.google.gwt.http.client.URL;
import com.google.gwt.json.client.JSONParser;
import com.google.inject.Inject;
import com.google.inject.name.Named;
import com.google.web.bindery.event.shared.EventBus;

public class SubmitMobileFormEventHandler
        extends RequestBuilderCommandEventHandler<SubmitMobileFormCommand, SubmitMobileFormResponse> {
    @Inject
    public SubmitMobileFormEventHandler(EventBus eventBus, SecurityProvider securityProvider,
                                        @Named("currentLocaleName") String localeName) {
        super(eventBus, securityProvider, localeName, SubmitMobileFormCommand.class);
    }

    @Override
    protected boolean shouldCreateResponse(Response response) {
        int status = response.getStatusCode();
        // Returns true only for 200, 201, 400 and 404, so error replies 400 and 404 still reach
        // the helper branch below; any other status, such as 500, gives false.
        return (status == 200 || status == 201 || status == 400 || status == 404);
    }

    @Override
    protected RequestBuilder getRequestBuilder(SubmitMobileFormCommand command) {
        String url = command.getPostUrl().asString();
        // Encoding goes through the overridable encode method rather than calling URL.encode
        // directly.
        RequestBuilder builder = newRequest(RequestBuilder.POST, encode(url));
        builder.setHeader("Content-Type", "application/vnd.talsatra.tv+json");
        // Asks for the UI media type, matching the 201 branch, which parses the body as a UI
        // configuration.
        builder.setHeader("Accept", "application/vnd.talsatra.tv.ui+json");
        // The body is the command's parameters serialized as JSON text.
        builder.setRequestData(command.getParametersAsJson().toString());

        return builder;
    }

    @Override
    protected SubmitMobileFormResponse createCommandResponse(SubmitMobileFormCommand command, Response response) {
        switch (response.getStatusCode()) {
            case 201:  // Activity chaining. A new form is generated and returned to send to the user. 
                return new SubmitMobileFormResponse(getChainedForm(response));
            default:
                // Replies with status 200, 400 or 404 all land here; the helper builds the
                // MobileFormResponse, which is wrapped with no chained form, so isActivityChained
                // reports false.
                return new SubmitMobileFormResponse(getHelper().handleResponse(response));
        }
    }

    @VisibleForTesting
    FormUi getChainedForm(Response response) {
        // The body is parsed leniently into a JSON value, which the factory converts into a
        // UiConfig.
        UiConfig chainedUi = JSONComponentConfigurationFactory.uiConfig(
                JSONParser.parseLenient(response.getText())
        );
        // The cast throws ClassCastException if the returned UiConfig does not also implement
        // UiConfigLike.
        return UiConfigBackedForm.get((UiConfigLike) chainedUi);
    }

    @VisibleForTesting
    protected MobileFormEventHandlerHelper getHelper() {
        // A new helper is created on every call, and a test subclass can override this to supply
        // its own.
        return new MobileFormEventHandlerHelper();
    }
    
    @VisibleForTesting 
    protected String encode(String url) {
        // URL.encode escapes characters such as spaces but keeps URL delimiters like / and ?, so
        // "forms/a b?x=1" becomes "forms/a%20b?x=1".
        return URL.encode(url);
    }
}
