/*
 * Fetches a feeds catalog as JSON and turns it into a map from application name to that
 * application's list of Feed records. The request is a GET to the command's URL asking for JSON;
 * createCommandResponse then walks the top-level object and reads each array of feed objects into
 * Feed instances.
 */
package com.torneno.gwt.tempo.client.commands;

import com.torneno.gwt.http.client.SecurityProvider;
import com.torneno.gwt.ui.commands.RequestBuilderCommandEventHandler;
import com.torneno.tempo.rdbms.Feed;
import com.google.gwt.http.client.RequestBuilder;
import com.google.gwt.http.client.Response;
import com.google.gwt.http.client.URL;
import com.google.gwt.json.client.JSONArray;
import com.google.gwt.json.client.JSONNull;
import com.google.gwt.json.client.JSONObject;
import com.google.gwt.json.client.JSONParser;
import com.google.inject.Inject;
import com.google.inject.name.Named;
import com.google.web.bindery.event.shared.EventBus;

import java.util.ArrayList;
import java.util.List;
import java.util.TreeMap;

public class GetFeedsCatalogEventHandler extends
        RequestBuilderCommandEventHandler<GetFeedsCatalogCommand, GetFeedsCatalogResponse> {

    @Inject
    public GetFeedsCatalogEventHandler(EventBus eventBus,
            final SecurityProvider securityProvider,
            @Named("currentLocaleName")
            final String currentLocaleName) {
        super(eventBus, securityProvider, currentLocaleName, GetFeedsCatalogCommand.class);
    }

    @Override
    protected RequestBuilder getRequestBuilder(GetFeedsCatalogCommand command) {
        String url = command.getUrl();
        RequestBuilder builder = newRequest(RequestBuilder.GET, URL.encode(url));
        builder.setHeader("Accept", "application/json");
        builder.setHeader("X-Atom-Content-Type", "application/html");
        return builder;
    }

    @Override
    protected GetFeedsCatalogResponse createCommandResponse(GetFeedsCatalogCommand command, Response httpResponse) {
        // A TreeMap keeps application names in natural string order, which the response exposes as
        // a SortedMap.
        TreeMap<String, List<Feed>> feedsCatalog = new TreeMap<String, List<Feed>>();
        // parseStrict requires well-formed JSON; if the top level is not an object, isObject
        // yields null and the keySet call throws.
        JSONObject feedCatalogNative = JSONParser.parseStrict(httpResponse.getText()).isObject();
        for (String applicationName : feedCatalogNative.keySet()) {
            JSONArray feedsNative = feedCatalogNative.get(applicationName).isArray();
            List<Feed> feeds = new ArrayList<Feed>(feedsNative.size());
            for (int i = 0; i < feedsNative.size(); i++) {
                JSONObject feedNative = feedsNative.get(i).isObject();
                Feed feed = new Feed();
                feed.setName(feedNative.get("name").isString().stringValue());
                // JSON numbers arrive as doubles and are truncated to a long, so an id of 42.0
                // becomes 42, while ids above 2^53 can lose precision.
                feed.setId(Double.valueOf(feedNative.get("id").isNumber().doubleValue()).longValue());
                // A JSON null description becomes an empty string; a missing "description" key
                // makes get return null, and the equals call then throws.
                feed.setDescription(feedNative.get("description").equals(JSONNull.getInstance()) ?
                        "" : feedNative.get("description").isString().stringValue());
                feeds.add(feed);
            }
            feedsCatalog.put(applicationName, feeds);
        }

        return new GetFeedsCatalogResponse(feedsCatalog);
    }

}
