/*
 * Payload-free event whose dispatch calls onShowFormReassign on each ShowFormReassignHandler,
 * passing itself. TYPE is the shared key for registering and firing it.
 */
package com.torneno.gwt.tempo.client.events;

import com.google.gwt.event.shared.GwtEvent;

public class ShowFormReassignEvent extends GwtEvent<ShowFormReassignHandler> {

  public static final Type<ShowFormReassignHandler> TYPE = new Type<ShowFormReassignHandler>();

  @Override
  public Type<ShowFormReassignHandler> getAssociatedType() {
    return TYPE;
  }

  @Override
  protected void dispatch(ShowFormReassignHandler handler) {
    handler.onShowFormReassign(this);
  }
}
