package com.torneno.gwt.tempo.client.events;

import com.google.gwt.event.shared.GwtEvent;

/**
 * Signals a form save with no payload. Dispatch passes the event itself to each FormSaveHandler's
 * onFormSave.
 */
public class FormSaveEvent extends GwtEvent<FormSaveHandler> {

  public static final Type<FormSaveHandler> TYPE = new Type<FormSaveHandler>();

  @Override
  public Type<FormSaveHandler> getAssociatedType() {
    return TYPE;
  }

  @Override
  protected void dispatch(FormSaveHandler handler) {
    handler.onFormSave(this);
  }
}
