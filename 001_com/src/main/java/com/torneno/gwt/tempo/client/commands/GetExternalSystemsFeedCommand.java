/*
 * Requests the external systems feed at a caller-supplied SafeUri. The two-argument base
 * constructor fixes the in-sail flag to false, so hasSilentViewtabs always returns false. A null
 * href is rejected by the base class's null check.
 */
package com.torneno.gwt.tempo.client.commands;

import com.torneno.gwt.command.client.event.CommandEventHandler;
import com.torneno.gwt.tempo.client.model.ExternalSystemsFeed;
import com.google.gwt.event.shared.GwtEvent;
import com.google.gwt.safehtml.shared.SafeUri;

/**
 * Command for retrieving the external systems feed
 */
public class GetExternalSystemsFeedCommand extends GetFeedCommandSupport<GetExternalSystemsFeedCommand, GetFeedResponse<ExternalSystemsFeed>> {

  public static final GwtEvent.Type<CommandEventHandler<GetExternalSystemsFeedCommand>> TYPE = newType();

  public GetExternalSystemsFeedCommand(SafeUri href) {
    super(GetFeedResponse.class, href);
  }
  
  @Override
  public GwtEvent.Type<CommandEventHandler<GetExternalSystemsFeedCommand>> getAssociatedType() {
    return TYPE;
  }
}
