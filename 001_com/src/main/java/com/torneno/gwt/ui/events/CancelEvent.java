/*
 * Carries no data of its own: every instance shares the one static TYPE, and dispatch passes the
 * event to each registered handler's onCancel.
 */
package com.torneno.gwt.ui.events;

import com.google.gwt.event.shared.GwtEvent;

/**
 * Fired when the user cancels an edit.
 */
public class CancelEvent extends GwtEvent<CancelHandler> {
  private static final Type<CancelHandler> TYPE = new Type<CancelHandler>();

  public static Type<CancelHandler> getType() {
    return TYPE;
  }

  @Override
  public Type<CancelHandler> getAssociatedType() {
    return TYPE;
  }

  @Override
  protected void dispatch(CancelHandler handler) {
    handler.onCancel(this);
  }
}
