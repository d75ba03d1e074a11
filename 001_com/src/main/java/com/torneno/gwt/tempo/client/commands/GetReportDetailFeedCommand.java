/*
 * Requests one report's detail feed, answered with a GetFeedResponse of ReportDetailFeed; the
 * address goes to the base class and is also kept here for getUri and toString.
 */
package com.torneno.gwt.tempo.client.commands;

import com.torneno.gwt.command.client.event.CommandEventHandler;
import com.torneno.gwt.tempo.client.model.ReportDetailFeed;
import com.google.gwt.event.shared.GwtEvent;
import com.google.gwt.safehtml.shared.SafeUri;

public class GetReportDetailFeedCommand extends GetFeedCommandSupport<GetReportDetailFeedCommand, GetFeedResponse<ReportDetailFeed>> {

  public static final GwtEvent.Type<CommandEventHandler<GetReportDetailFeedCommand>> TYPE = newType();

  private final SafeUri uri;

  public GetReportDetailFeedCommand(final SafeUri uri) {
    super(GetFeedResponse.class, uri);
    this.uri = uri;
  }

  public SafeUri getUri() {
    return uri;
  }

  @Override
  public String toString() {
    // asString is called on uri, so a null uri makes this throw, whereas the settings command
    // concatenates the object directly.
    return "GetReportDetailFeedCommand uri:" + uri.asString();
  }

  @Override
  public GwtEvent.Type<CommandEventHandler<GetReportDetailFeedCommand>> getAssociatedType() {
    return TYPE;
  }
}
