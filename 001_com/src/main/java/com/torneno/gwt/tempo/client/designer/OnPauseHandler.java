package com.torneno.gwt.tempo.client.designer;

import com.google.gwt.event.shared.EventHandler;

/**
 * Handler used with the OnPause feature.
 *
 * @see OnPauseEvent
 */
public interface OnPauseHandler extends EventHandler {
  /**
   * Called once an input pause has been detected.
   */
  void onPause(OnPauseEvent event);
}
