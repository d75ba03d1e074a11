/*
 * Receives the event fired when an asynchronous value change fails.
 */
package com.torneno.gwt.ui.aui;

import com.google.gwt.event.shared.EventHandler;

public interface AsyncValueChangeFailedHandler<T> extends EventHandler {
  void onValueChangeFailed(ValueChangeFailedEvent<T> event);
}
