/*
 * Listener for FormSaveEvent. The nested HasFormSaveHandlers lets a source accept these listeners,
 * returning a HandlerRegistration whose removeHandler detaches one.
 */
package com.torneno.gwt.tempo.client.events;

import com.google.gwt.event.shared.EventHandler;
import com.google.gwt.event.shared.HandlerRegistration;
import com.google.gwt.event.shared.HasHandlers;

public interface FormSaveHandler extends EventHandler {
  public void onFormSave(FormSaveEvent event);

  public interface HasFormSaveHandlers extends HasHandlers {
    public HandlerRegistration addFormSaveHandler(FormSaveHandler handler);
  }
}
