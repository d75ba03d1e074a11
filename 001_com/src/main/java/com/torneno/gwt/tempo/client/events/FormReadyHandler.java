/*
 * Listener for FormReadyEvent. The nested HasFormReadyHandlers lets a source accept these
 * listeners, returning a HandlerRegistration whose removeHandler detaches one.
 */
package com.torneno.gwt.tempo.client.events;

import com.google.gwt.event.shared.EventHandler;
import com.google.gwt.event.shared.HandlerRegistration;
import com.google.gwt.event.shared.HasHandlers;

public interface FormReadyHandler extends EventHandler {
  public void onFormReady(FormReadyEvent event);

  public interface HasFormReadyHandlers extends HasHandlers {
    public HandlerRegistration addFormReadyHandler(FormReadyHandler handler);
  }
}
