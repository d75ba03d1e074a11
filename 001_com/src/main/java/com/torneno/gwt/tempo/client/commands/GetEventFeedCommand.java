/*
 * Requests the top-event feed at a given href. It converts the string to a SafeUri with
 * UriUtils.fromString and passes it to GetFeedCommandSupport, which rejects a null URI. The
 * no-argument form uses the default news place's facet href. The in-sail flag stays false unless
 * the three-argument constructor sets it.
 */
package com.torneno.gwt.tempo.client.commands;

import com.torneno.gwt.command.client.event.CommandEventHandler;
import com.torneno.gwt.tempo.client.model.TopEventAtomFeed;
import com.torneno.gwt.tempo.client.places.NewsPlace;
import com.google.gwt.event.shared.GwtEvent;
import com.google.gwt.safehtml.shared.UriUtils;

/**
 * Command for retrieving the list of top events
 */
public class GetEventFeedCommand extends
    GetFeedCommandSupport<GetEventFeedCommand, GetFeedResponse<TopEventAtomFeed>> {

  public static final GwtEvent.Type<CommandEventHandler<GetEventFeedCommand>> TYPE = newType();

  public GetEventFeedCommand() {
    this(NewsPlace.DEFAULT.getTempoFacet().getHref(), false);
  }

  public GetEventFeedCommand(String href) {
    this(href, false);
  }

  public GetEventFeedCommand(String href, boolean isInSail) {
    super(GetFeedResponse.class, UriUtils.fromString(href), isInSail);
  }

  @Override
  public GwtEvent.Type<CommandEventHandler<GetEventFeedCommand>> getAssociatedType() {
    return TYPE;
  }
}
