/*
 * Signals that a form is closing. It carries no data, and dispatch passes the event itself to each
 * FormCloseHandler's onFormClose.
 */
package com.torneno.gwt.tempo.client.events;

import com.google.gwt.event.shared.GwtEvent;

public class FormCloseEvent extends GwtEvent<FormCloseHandler> {

  public static final Type<FormCloseHandler> TYPE = new Type<FormCloseHandler>();

  @Override
  public Type<FormCloseHandler> getAssociatedType() {
    return TYPE;
  }

  @Override
  protected void dispatch(FormCloseHandler handler) {
    handler.onFormClose(this);
  }
}
