package com.torneno.gwt.tempo.client.designer;

import com.google.gwt.event.shared.EventHandler;

/**
 * Handler interface used with the OnPlay feature.
 *
 * @see OnPlayEvent
 */
public interface OnPlayHandler extends EventHandler {
  /**
   * Called when a play event is dispatched to a registered handler.
   */
  void onPlay(OnPlayEvent event);
}
