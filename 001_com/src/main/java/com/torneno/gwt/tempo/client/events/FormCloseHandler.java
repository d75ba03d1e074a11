/*
 * Listener for FormCloseEvent. The nested HasFormCloseHandlers lets a source accept these
 * listeners, returning a HandlerRegistration whose removeHandler detaches one.
 */
package com.torneno.gwt.tempo.client.events;

import com.google.gwt.event.shared.EventHandler;
import com.google.gwt.event.shared.HandlerRegistration;
import com.google.gwt.event.shared.HasHandlers;

public interface FormCloseHandler extends EventHandler {
  public void onFormClose(FormCloseEvent event);

  public interface HasFormCloseHandlers extends HasHandlers {
    public HandlerRegistration addFormCloseHandler(FormCloseHandler handler);
  }
}
