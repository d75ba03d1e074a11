package com.torneno.gwt.tempo.client.designer;

import com.google.gwt.user.client.Timer;

/**
 * A timer whose action can be replaced between schedules; a run with no action does nothing.
 */
public class BasicTimer extends Timer {

  private Runnable action;

  public void setAction(Runnable action) {
    this.action = action;
  }

  /**
   * The action is read when the timer fires, so setAction after schedule still takes effect.
   */
  @Override
  public void run() {
    if (action != null) {
      action.run();
    }
  }
}
