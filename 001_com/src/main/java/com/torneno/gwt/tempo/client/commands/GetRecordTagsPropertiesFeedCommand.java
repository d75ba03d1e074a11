/*
 * Carries a feed address to the handler registered under TYPE, which answers with a
 * GetRecordTagsPropertiesFeedResponse. It also implements IsSilentCommand, a marker the command
 * framework can check; this class adds no methods for it.
 */
package com.torneno.gwt.tempo.client.commands;

import com.torneno.gwt.command.client.CommandSupport;
import com.torneno.gwt.command.client.IsSilentCommand;
import com.torneno.gwt.command.client.event.CommandEventHandler;
import com.torneno.gwt.tempo.client.designer.GetRecordTagsPropertiesFeedResponse;
import com.google.gwt.event.shared.GwtEvent;
import com.google.gwt.safehtml.shared.SafeUri;

public class GetRecordTagsPropertiesFeedCommand extends CommandSupport<GetRecordTagsPropertiesFeedCommand, GetRecordTagsPropertiesFeedResponse> implements
    IsSilentCommand {

  public static final GwtEvent.Type<CommandEventHandler<GetRecordTagsPropertiesFeedCommand>>  TYPE     = newType();

  /**
   * Kept raw; the handler URL-encodes its string form before sending.
   */
  private final SafeUri                                                              href;

  public GetRecordTagsPropertiesFeedCommand(final SafeUri href) {
    super(GetRecordTagsPropertiesFeedResponse.class);
    this.href = href;
  }

  public SafeUri getHref() {
    return href;
  }

  @Override
  public GwtEvent.Type<CommandEventHandler<GetRecordTagsPropertiesFeedCommand>> getAssociatedType() {
    return TYPE;
  }
}
