/*
 * Listener for ShowFormReassignEvent. The nested HasShowFormReassignHandlers exposes registration
 * through addFormReassignHandler, which returns a HandlerRegistration for later removal.
 */
package com.torneno.gwt.tempo.client.events;

import com.google.gwt.event.shared.EventHandler;
import com.google.gwt.event.shared.HandlerRegistration;
import com.google.gwt.event.shared.HasHandlers;

public interface ShowFormReassignHandler extends EventHandler {
  public void onShowFormReassign(ShowFormReassignEvent event);

  public interface HasShowFormReassignHandlers extends HasHandlers {
    public HandlerRegistration addFormReassignHandler(ShowFormReassignHandler handler);
  }
}
