/*
 * Listener for ShowFormRejectEvent. The nested HasShowFormRejectHandlers exposes registration
 * through addFormRejectHandler, which returns a HandlerRegistration for later removal.
 */
package com.torneno.gwt.tempo.client.events;

import com.google.gwt.event.shared.EventHandler;
import com.google.gwt.event.shared.HandlerRegistration;
import com.google.gwt.event.shared.HasHandlers;

public interface ShowFormRejectHandler extends EventHandler {
  public void onShowFormReject(ShowFormRejectEvent event);

  public interface HasShowFormRejectHandlers extends HasHandlers {
    public HandlerRegistration addFormRejectHandler(ShowFormRejectHandler handler);
  }
}
