package com.torneno.gwt.tempo.client.events;

import com.google.gwt.event.shared.EventHandler;

/**
 * Handler class for the {@link UpdateTimeEvent}.
 *
 */
public interface UpdateTimeHandler extends EventHandler {
  /**
   * Called once per fired event with that event.
   */
  public void onUpdateTimeEvent(UpdateTimeEvent e);
}
