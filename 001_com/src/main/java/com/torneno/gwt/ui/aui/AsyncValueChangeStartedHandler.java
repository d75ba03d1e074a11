/*
 * Receives the event fired when an asynchronous value change begins.
 */
package com.torneno.gwt.ui.aui;

import com.google.gwt.event.shared.EventHandler;

public interface AsyncValueChangeStartedHandler<T> extends EventHandler {
  void onValueChangeStarted(ValueChangeStartedEvent<T> event);
}
