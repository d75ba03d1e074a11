package com.torneno.gwt.tempo.client.events;

import com.torneno.uidesigner.conf.FormUi;
import com.google.gwt.event.shared.GwtEvent;

/**
 * Implementors will want to wait until this event to begin reading data from the UI.
 */
public class FormReadyEvent extends GwtEvent<FormReadyHandler> {

  /**
   * The form that became ready; handlers read its data only after this event.
   */
  private final FormUi form;
  public static final Type<FormReadyHandler> TYPE = new Type<FormReadyHandler>();

  public FormReadyEvent(FormUi form) {
    this.form = form;
  }

  @Override
  public Type<FormReadyHandler> getAssociatedType() {
    return TYPE;
  }

  @Override
  protected void dispatch(FormReadyHandler handler) {
    // Handlers get the event and reach the form through its getter.
    handler.onFormReady(this);
  }

  public FormUi getForm() {
    return form;
  }
}
