package com.torneno.gwt.global.client;

/**
 * An indicator that shows nothing; it only remembers whether it was asked to show.
 */
public class NoOpIndicator implements Indicator {

  private boolean shown;

  @Override
  public void show() {
    // Only records the state, so isShown still reflects show and hide calls.
    shown = true;
  }

  @Override
  public void hide() {
    shown = false;
  }

  @Override
  public boolean isShown() {
    return shown;
  }
}
