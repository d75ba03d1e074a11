package com.torneno.gwt.ui.events;

import com.google.gwt.event.shared.HandlerRegistration;
import com.google.gwt.event.shared.HasHandlers;

/**
 * Used by objects that can cancel out of their modal
 *
 */
public interface HasCancelHandlers extends HasHandlers {

  /**
   * Indicate a desire to receive notification when this
   * modal is cancelled
   *
   * @param handler
   *      the handler that will listen to the {@link CancelEvent}s
   *
   * @return a {@link HandlerRegistration} used to remove
   *              a previously registered handler
   */
  HandlerRegistration addCancelHandler(CancelHandler handler);
}
