/*
 * Adds registration of started and failed handlers to ordinary value-change handlers; each call
 * returns a registration that can later remove that handler.
 */
package com.torneno.gwt.ui.aui;

import com.google.gwt.event.logical.shared.HasValueChangeHandlers;
import com.google.gwt.event.shared.HandlerRegistration;

public interface HasAsyncValueChangeHandlers<T> extends HasValueChangeHandlers<T> {
  HandlerRegistration addAsyncValueChangeStartedHandler(AsyncValueChangeStartedHandler<T> handler);
  HandlerRegistration addAsyncValueChangeFailedHandler(AsyncValueChangeFailedHandler<T> handler);
}
