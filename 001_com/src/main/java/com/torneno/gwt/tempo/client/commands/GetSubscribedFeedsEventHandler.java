/*
 * Fetches the current user's feed subscriptions as JSON and turns each entry into a
 * FeedSubscription that carries a minimal Feed. The constructor binds the handler to
 * GetSubscribedFeedsCommand through the base handler. getRequestBuilder builds a GET from the
 * command's URL, and createCommandResponse parses the reply body into a
 * GetSubscribedFeedsResponse. Subscription types are narrowed to two values along the way.
 */
package com.torneno.gwt.tempo.client.commands;

import com.torneno.gwt.http.client.SecurityProvider;
import com.torneno.gwt.ui.commands.RequestBuilderCommandEventHandler;
import com.torneno.tempo.rdbms.Feed;
import com.torneno.tempo.rdbms.FeedSubscription;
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

public class GetSubscribedFeedsEventHandler extends
      RequestBuilderCommandEventHandler<GetSubscribedFeedsCommand, GetSubscribedFeedsResponse> {

   @Inject
   public GetSubscribedFeedsEventHandler(EventBus eventBus, SecurityProvider securityProvider, @Named("currentLocaleName") String localeName) {
      super(eventBus, securityProvider, localeName, GetSubscribedFeedsCommand.class);
   }

   @Override
   protected RequestBuilder getRequestBuilder(GetSubscribedFeedsCommand command) {
      String url = command.getUrl();
      // URL.encode percent-encodes characters that are not allowed in a URL, including "%", but
      // leaves separators such as "/" and "?" alone. An already-encoded URL would therefore have
      // its escapes encoded a second time.
      RequestBuilder builder = newRequest(RequestBuilder.GET, URL.encode(url));
      builder.setHeader("Accept", "application/json");
      builder.setHeader("X-Atom-Content-Type", "application/html");
      return builder;
   }

   @Override
   protected GetSubscribedFeedsResponse createCommandResponse(GetSubscribedFeedsCommand command, Response response) {
      // The body must be strict JSON whose top level is an array. isArray yields null for any
      // other top-level value. Each element must be an object holding "type" and "feed".
      JSONArray subscriptionsNative = JSONParser.parseStrict(response.getText()).isArray();
      List<FeedSubscription> subscriptions = new ArrayList<FeedSubscription>(subscriptionsNative.size());

      for (int i = 0; i < subscriptionsNative.size(); i++) {
         JSONObject subNative = subscriptionsNative.get(i).isObject();

         // valueOf needs the exact enum constant name and throws IllegalArgumentException for any
         // other text.
         FeedSubscription.Type type = FeedSubscription.Type.valueOf(subNative.get("type").isString().stringValue());
         // Only OPT_IN_PERSONALIZED survives as itself. Every other type read here is stored as
         // OPT_OUT once it passes through getFeedSubscriptionType.
         boolean isPersonalized = (type == FeedSubscription.Type.OPT_IN_PERSONALIZED);

         JSONObject feedNative = subNative.get("feed").isObject();

         // JSON numbers arrive as doubles, and longValue truncates them, so 17.0 becomes 17.
         Long id = ((Double)feedNative.get("id").isNumber().doubleValue()).longValue();
         // A JSON null description becomes the empty string. The key itself must be present,
         // because get returns null for a missing key and the equals call would then fail.
         String description = feedNative.get("description").equals(JSONNull.getInstance()) ? "" : feedNative.get("description").isString().stringValue();
         String name = feedNative.get("name").isString().stringValue();

         Feed feed = new Feed();
         feed.setId(id);
         feed.setName(name);
         feed.setDescription(description);
         
         subscriptions.add(new FeedSubscription(feed, getFeedSubscriptionType(isPersonalized)));
      }

      return new GetSubscribedFeedsResponse(subscriptions);
   }

   /**
    * Maps the flag back to a type: true gives OPT_IN_PERSONALIZED and false gives OPT_OUT.
    */
   private FeedSubscription.Type getFeedSubscriptionType(boolean isPersonalized) {
      return isPersonalized ? FeedSubscription.Type.OPT_IN_PERSONALIZED : FeedSubscription.Type.OPT_OUT;
   }
}
