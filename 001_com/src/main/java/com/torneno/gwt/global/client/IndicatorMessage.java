/*
 * Shows a busy message in a popup that neither hides itself on outside clicks nor blocks the page,
 * centred across the top of the window.
 */
package com.torneno.gwt.global.client;

import com.torneno.gwt.global.client.text.StatusIndicatorText;
import com.google.gwt.user.client.ui.Label;
import com.google.gwt.user.client.ui.PopupPanel;

/**
 * The primary busy indicator: a "working" message in a popup at the top of the page.
 */
public class IndicatorMessage implements Indicator {

  private final PopupPanel popup = new PopupPanel(false, false);

  public IndicatorMessage(StatusIndicatorText textBundle) {
    popup.setStyleName("statusIndicator");
    popup.setWidget(new Label(textBundle.working()));
  }

  @Override
  public void show() {
    popup.setPopupPositionAndShow(new PopupPanel.PositionCallback() {
      @Override
      public void setPosition(int offsetWidth, int offsetHeight) {
        // Runs once the popup's size is known: a 1000px-wide window and a 200px-wide popup give x
        // = 400, and the clamp puts a popup wider than the window at x = 0.
        popup.setPopupPosition(Math.max(0, (com.google.gwt.user.client.Window.getClientWidth() - offsetWidth) / 2), 0);
      }
    });
  }

  @Override
  public void hide() {
    popup.hide();
  }

  @Override
  public boolean isShown() {
    return popup.isShowing();
  }
}
