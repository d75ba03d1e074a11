/*
 * Holds the subscriptions parsed by GetSubscribedFeedsEventHandler. The list is stored as given,
 * so the caller and this response share the same list object.
 */
package com.torneno.gwt.tempo.client.commands;

import com.torneno.gwt.command.client.Response;
import com.torneno.tempo.rdbms.FeedSubscription;

import java.util.List;

public class GetSubscribedFeedsResponse implements Response {
   private final List<FeedSubscription> subscriptions;


   public GetSubscribedFeedsResponse(List<FeedSubscription> subscriptions) {
      this.subscriptions = subscriptions;
   }

   public List<FeedSubscription> getSubscriptions() {
      return subscriptions;
   }
}
