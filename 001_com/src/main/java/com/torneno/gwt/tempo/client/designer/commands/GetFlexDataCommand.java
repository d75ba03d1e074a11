/*
 * Carries the inputs for one flexible-data fetch: a required data-source URI, a flag saying
 * whether row identifiers are numbers, and an optional grid delta. GetFlexDataEventHandler sends a
 * GET when the delta is null and a POST with the serialized delta otherwise, and passes the flag
 * on to GetFlexDataResponse, which uses it to type the identifiers.
 */
package com.torneno.gwt.tempo.client.designer.commands;

import com.torneno.gwt.command.client.CommandSupport;
import com.torneno.gwt.command.client.event.CommandEventHandler;
import com.torneno.gwt.tempo.client.designer.GridDelta;
import com.google.common.base.Preconditions;
import com.google.gwt.event.shared.GwtEvent;
import com.google.gwt.safehtml.shared.SafeUri;

public class GetFlexDataCommand extends CommandSupport<GetFlexDataCommand, GetFlexDataResponse> {

  public static final GwtEvent.Type<CommandEventHandler<GetFlexDataCommand>> TYPE = newType();

  private final SafeUri dataSourceUri;
  private final boolean isIdentifierNumeric;
  private final GridDelta gridDelta;

  public GetFlexDataCommand(final SafeUri dataSourceUri, final boolean isIdentifierNumeric) {
    super(GetFlexDataResponse.class);
    // A null URI throws NullPointerException here, so the handler can call asString() on it
    // without a check.
    this.dataSourceUri = Preconditions.checkNotNull(dataSourceUri);
    this.isIdentifierNumeric = isIdentifierNumeric;
    this.gridDelta = null;
  }

  public GetFlexDataCommand(final SafeUri dataSourceUri, final boolean isIdentifierNumeric, final GridDelta gridDelta) {
    super(GetFlexDataResponse.class);
    this.dataSourceUri = Preconditions.checkNotNull(dataSourceUri);
    this.isIdentifierNumeric = isIdentifierNumeric;
    this.gridDelta = gridDelta;
  }

  public SafeUri getDataSourceUri() {
    return dataSourceUri;
  }

  public boolean isIdentifierNumeric() {
    return isIdentifierNumeric;
  }

  public GridDelta getGridDelta() {
    return gridDelta;
  }

  @Override
  public GwtEvent.Type<CommandEventHandler<GetFlexDataCommand>> getAssociatedType() {
    return TYPE;
  }
}
