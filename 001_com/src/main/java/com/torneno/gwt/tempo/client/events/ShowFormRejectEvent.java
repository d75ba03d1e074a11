/*
 * Payload-free event whose dispatch calls onShowFormReject on each ShowFormRejectHandler, passing
 * itself. TYPE is the shared key for registering and firing it.
 */
package com.torneno.gwt.tempo.client.events;

import com.google.gwt.event.shared.GwtEvent;

public class ShowFormRejectEvent extends GwtEvent<ShowFormRejectHandler> {

  public static final Type<ShowFormRejectHandler> TYPE = new Type<ShowFormRejectHandler>();

  @Override
  public Type<ShowFormRejectHandler> getAssociatedType() {
    return TYPE;
  }

  @Override
  protected void dispatch(ShowFormRejectHandler handler) {
    handler.onShowFormReject(this);
  }
}
