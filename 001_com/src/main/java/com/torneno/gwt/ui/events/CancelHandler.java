package com.torneno.gwt.ui.events;

import com.google.gwt.event.shared.EventHandler;

/**
 * Used by objects that can cancel out of their modal
 *
 */
public interface CancelHandler extends EventHandler {

  /**
   * Called when the modal is cancelled
   */
  void onCancel(CancelEvent event);

}
