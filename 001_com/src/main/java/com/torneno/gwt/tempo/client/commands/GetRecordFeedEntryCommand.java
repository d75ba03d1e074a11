/*
 * Carries the address of one record entry to the handler registered under TYPE, which fetches it
 * and answers with a GetRecordFeedEntryResponse; the super call tells the base class which
 * response class to expect.
 */
package com.torneno.gwt.tempo.client.commands;

import com.torneno.gwt.command.client.CommandSupport;
import com.torneno.gwt.command.client.event.CommandEventHandler;
import com.google.gwt.event.shared.GwtEvent;
import com.google.gwt.safehtml.shared.SafeUri;

public class GetRecordFeedEntryCommand extends CommandSupport<GetRecordFeedEntryCommand, GetRecordFeedEntryResponse> {

  /**
   * One shared event type for the whole class; getAssociatedType returns it so dispatch can reach
   * the matching handler.
   */
  public static final GwtEvent.Type<CommandEventHandler<GetRecordFeedEntryCommand>>  TYPE     = newType();

  private final SafeUri                                                     recordUri;

  public GetRecordFeedEntryCommand(final SafeUri uri) {
    super(GetRecordFeedEntryResponse.class);
    this.recordUri = uri;
  }

  public SafeUri getRecordUri() {
    return recordUri;
  }

  @Override
  public String toString() {
    return "GetRecordEntryCommand uri: " + recordUri;
  }

  @Override
  public GwtEvent.Type<CommandEventHandler<GetRecordFeedEntryCommand>> getAssociatedType() {
    return TYPE;
  }
}
