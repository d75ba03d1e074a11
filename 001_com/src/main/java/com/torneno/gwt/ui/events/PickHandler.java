/*
 * Callback that receives a PickEvent holding the picked object.
 */
package com.torneno.gwt.ui.events;

import com.google.gwt.event.shared.EventHandler;

public interface PickHandler<T> extends EventHandler {
  public void onPicked(PickEvent<T> event);
}
