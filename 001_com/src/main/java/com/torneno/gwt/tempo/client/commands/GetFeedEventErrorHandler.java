/*
 * Reuses GetFeedEventHandler for any GetFeedCommandSupport command, but overrides
 * shouldCreateResponse so that only an HTTP 200 reply produces a response. Construction simply
 * forwards every argument, including the feed factory, to the parent.
 */
package com.torneno.gwt.tempo.client.commands;

import com.torneno.gwt.http.client.SecurityProvider;
import com.torneno.gwt.tempo.client.model.FeedEntriesFeedFactory;
import com.google.gwt.http.client.Response;
import com.google.inject.name.Named;
import com.google.web.bindery.event.shared.EventBus;

/***
 * This is the same as our standard feed event handler but only creates a response for status 200.
 */
public class GetFeedEventErrorHandler<C extends GetFeedCommandSupport<? super C, GetFeedResponse<?>>> extends
                GetFeedEventHandler<C> {

  public GetFeedEventErrorHandler(Class<? super C> clazz, EventBus eventBus, SecurityProvider securityProvider,
                @Named("currentLocaleName") String currentLocaleName, FeedEntriesFeedFactory feedFactory) {
    super(clazz, eventBus, securityProvider, currentLocaleName, feedFactory);
  }

  @Override
  protected boolean shouldCreateResponse(Response response) {
    // Only exactly 200 counts: a 201 or 204 also returns false, as does any error status.
    int status = response.getStatusCode();
    return (status == 200);
  }

}
