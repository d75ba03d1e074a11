/*
 * Serves GetRecordTagsPropertiesFeedCommand. getRequestBuilder turns the command's href into an
 * encoded GET that accepts Atom JSON or plain JSON. createCommandResponse hands the body text to
 * the injected atom feed factory and wraps the feed it returns. The factory is the only state the
 * handler keeps, set once at injection.
 */
package com.torneno.gwt.tempo.client.commands;

import com.torneno.gwt.http.client.SecurityProvider;
import com.torneno.gwt.tempo.client.designer.GetRecordTagsPropertiesFeedResponse;
import com.torneno.gwt.tempo.client.model.RecordTagsPropertiesAtomFeed;
import com.torneno.gwt.tempo.client.model.RecordTagsPropertiesFeed;
import com.torneno.gwt.ui.commands.RequestBuilderCommandEventHandler;
import com.google.common.base.Preconditions;
import com.google.gwt.http.client.RequestBuilder;
import com.google.gwt.http.client.Response;
import com.google.gwt.http.client.URL;
import com.google.gwt.safehtml.shared.SafeUri;
import com.google.inject.Inject;
import com.google.inject.name.Named;
import com.google.web.bindery.event.shared.EventBus;

import java.util.logging.Logger;

public class GetRecordTagsPropertiesFeedEventHandler extends
    RequestBuilderCommandEventHandler<GetRecordTagsPropertiesFeedCommand, GetRecordTagsPropertiesFeedResponse> {

  private static final Logger                      LOG         = Logger.getLogger(GetRecordTagsPropertiesFeedEventHandler.class.getName());

  private final RecordTagsPropertiesAtomFeed.Factory atomFeedFactory;

  @Inject
  protected GetRecordTagsPropertiesFeedEventHandler(final EventBus eventBus, final SecurityProvider securityProvider,
      @Named("currentLocaleName") final String localeName, final RecordTagsPropertiesAtomFeed.Factory atomFeedFactory) {
    super(eventBus, securityProvider, localeName, GetRecordTagsPropertiesFeedCommand.class);
    this.atomFeedFactory = atomFeedFactory;
  }

  @Override
  protected RequestBuilder getRequestBuilder(final GetRecordTagsPropertiesFeedCommand command) {
    RequestBuilder builder = null;

    final SafeUri url = command.getHref();
    // URL.encode escapes characters not allowed in a URL but keeps reserved ones such as / ? & as
    // they are; it also encodes %, so an href that is already percent-encoded gets encoded again,
    // e.g. %20 becomes %2520.
    builder = newRequest(RequestBuilder.GET, URL.encode(url.asString()));
    // Listing both types lets the server reply with either; the factory receives the body as text
    // in both cases.
    builder.setHeader("Accept", "application/atom+json,application/json");
    builder.setHeader("X-Atom-Content-Type", "application/html");
    return builder;
  }

  @Override
  protected GetRecordTagsPropertiesFeedResponse createCommandResponse(final GetRecordTagsPropertiesFeedCommand cmd, final Response response) {
    final String json = response.getText();
    // All parsing is left to the factory; the status code is not read here, so which replies reach
    // this method is decided by the base class.
    final RecordTagsPropertiesFeed feed = atomFeedFactory.create(json);

    return Preconditions.checkNotNull(new GetRecordTagsPropertiesFeedResponse(feed));
  }

}
