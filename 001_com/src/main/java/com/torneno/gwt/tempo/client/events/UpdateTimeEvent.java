/*
 * Payload-free event whose dispatch calls onUpdateTimeEvent on each UpdateTimeHandler with the
 * event itself.
 */
package com.torneno.gwt.tempo.client.events;

import com.google.gwt.event.shared.GwtEvent;

public class UpdateTimeEvent extends GwtEvent<UpdateTimeHandler> {

  public static final Type<UpdateTimeHandler> TYPE = new Type<UpdateTimeHandler>();

  /**
   * Final, so a subclass cannot move this event to a different Type key.
   */
  @Override
  public final Type<UpdateTimeHandler> getAssociatedType() {
    return TYPE;
  }

  @Override
  protected void dispatch(final UpdateTimeHandler handler) {
    handler.onUpdateTimeEvent(this);
  }
}
