/*
 * Carries a plain string URL, not the SafeUri the other commands here use, to the handler
 * registered under TYPE, which answers with a GetSubscribedFeedsResponse.
 */
package com.torneno.gwt.tempo.client.commands;

import com.torneno.gwt.command.client.CommandSupport;
import com.torneno.gwt.command.client.event.CommandEventHandler;
import com.google.gwt.event.shared.GwtEvent;

public class GetSubscribedFeedsCommand extends CommandSupport<GetSubscribedFeedsCommand, GetSubscribedFeedsResponse> {

  public static final GwtEvent.Type<CommandEventHandler<GetSubscribedFeedsCommand>> TYPE = newType();

  /**
   * Stored unchanged; any escaping is left to the code that builds the request from it.
   */
  private final String               url;

  public GetSubscribedFeedsCommand(final String url) {
    super(GetSubscribedFeedsResponse.class);
    this.url = url;
  }

  public String getUrl() {
    return url;
  }

  @Override
  public GwtEvent.Type<CommandEventHandler<GetSubscribedFeedsCommand>> getAssociatedType() {
    return TYPE;
  }

}
