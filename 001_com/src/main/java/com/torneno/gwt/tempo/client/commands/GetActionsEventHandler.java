/*
 * Fetches the available actions with a GET that asks for JSON, then turns the reply into a list of
 * applications, each with its parsed actions. createCommandResponse walks the top-level JSON
 * array. For each object it reads the actions array, parses each action through parseAction from
 * AbstractActionEventHandler, and then reads the application's name, href and uuid.
 */
package com.torneno.gwt.tempo.client.commands;

import com.torneno.applications.ApplicationActionPresentationBean;
import com.torneno.applications.ApplicationPresentationBean;
import com.torneno.gwt.http.client.SecurityProvider;
import com.google.gwt.http.client.RequestBuilder;
import com.google.gwt.http.client.Response;
import com.google.gwt.http.client.URL;
import com.google.gwt.json.client.JSONArray;
import com.google.gwt.json.client.JSONObject;
import com.google.gwt.json.client.JSONParser;
import com.google.inject.Inject;
import com.google.inject.name.Named;
import com.google.web.bindery.event.shared.EventBus;

import java.util.ArrayList;
import java.util.List;

public class GetActionsEventHandler extends AbstractActionEventHandler<GetActionsCommand, GetActionsResponse> {

    @Inject
    public GetActionsEventHandler(EventBus eventBus, SecurityProvider securityProvider, @Named("currentLocaleName") String localeName) {		
		super(eventBus, securityProvider, localeName, GetActionsCommand.class);
	}
    
    @Override
    protected GetActionsResponse createCommandResponse(GetActionsCommand cmd, Response response) {
        // parseStrict requires valid JSON, and the top level must be an array, because isArray
        // returns null for any other value and size() would then throw.
        JSONArray appsNative = JSONParser.parseStrict(response.getText()).isArray();
        // The list is sized to the number of applications, so it fills without growing.
        List<ApplicationPresentationBean> appsWithActions = new ArrayList<ApplicationPresentationBean>(appsNative.size());
        
        for (int i = 0; i < appsNative.size(); i++) {
            JSONObject appNative = appsNative.get(i).isObject();            
            // The cast requires "actions" to be present and to be an array; an empty array gives
            // an application with no actions.
            JSONArray actionsNative = (JSONArray)appNative.get("actions");
            List<ApplicationActionPresentationBean> actions = new ArrayList<ApplicationActionPresentationBean>(actionsNative.size());
            
            for(int j = 0; j < actionsNative.size(); j++) {
                JSONObject actionNative = actionsNative.get(j).isObject();
                actions.add(parseAction(actionNative));
            }
            
            // These three keys must each be present as a JSON string, otherwise the chained calls
            // throw.
            String appName = appNative.get("applicationName").isString().stringValue();
            String appHref = appNative.get("applicationHref").isString().stringValue();
            String appUuid = appNative.get("applicationUuid").isString().stringValue();
            
            // For example,
            // [{"applicationName":"A","applicationHref":"/a","applicationUuid":"u","actions":[]}]
            // yields one bean named A with an empty action list.
            ApplicationPresentationBean app = new ApplicationPresentationBean(appName, appHref, appUuid, actions);
            
            appsWithActions.add(app);
        }
        
        return new GetActionsResponse(appsWithActions);
    }

    @Override
    protected RequestBuilder getRequestBuilder(GetActionsCommand command) {
        RequestBuilder builder = newRequest(RequestBuilder.GET, URL.encode(command.getHref()));
        
        builder.setHeader("Accept", "application/json");
        return builder;
    }
	
}
