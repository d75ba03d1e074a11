/*
 * Requests the reports feed at the given address, answered with a GetFeedResponse of ReportsFeed.
 * The base class holds the href and the response class, so this class only supplies the event type
 * that handlers register under.
 */
package com.torneno.gwt.tempo.client.commands;

import com.torneno.gwt.command.client.event.CommandEventHandler;
import com.torneno.gwt.tempo.client.model.ReportsFeed;
import com.google.gwt.event.shared.GwtEvent;
import com.google.gwt.safehtml.shared.SafeUri;

public class GetReportsFeedCommand extends GetFeedCommandSupport<GetReportsFeedCommand, GetFeedResponse<ReportsFeed>> {

  public static final GwtEvent.Type<CommandEventHandler<GetReportsFeedCommand>> TYPE = newType();

  public GetReportsFeedCommand(final SafeUri href) {
    super(GetFeedResponse.class, href);
  }

  @Override
  public GwtEvent.Type<CommandEventHandler<GetReportsFeedCommand>> getAssociatedType() {
    return TYPE;
  }
}
