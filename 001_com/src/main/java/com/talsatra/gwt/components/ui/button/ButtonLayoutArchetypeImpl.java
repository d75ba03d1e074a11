/*
 * Lays out buttons in two flow panels inside one wrapper, secondary first and primary second. Each
 * setter replaces its panel's contents with the list, in list order.
 */
package com.talsatra.gwt.components.ui.button;

import com.google.gwt.user.client.ui.Composite;
import com.google.gwt.user.client.ui.FlowPanel;

import java.util.List;

/**
 * A row of buttons: secondary buttons float to the start, primary ones to the end.
 */
public class ButtonLayoutArchetypeImpl extends Composite implements ButtonLayoutArchetype {
  static final String STYLE = "aui-ButtonLayout";

  private final FlowPanel primary = new FlowPanel();
  private final FlowPanel secondary = new FlowPanel();

  public ButtonLayoutArchetypeImpl() {
    FlowPanel panel = new FlowPanel();
    secondary.setStyleName(STYLE + "-secondary");
    primary.setStyleName(STYLE + "-primary");
    // Secondary precedes primary in the element order, which is also the order keyboard focus
    // follows.
    panel.add(secondary);
    panel.add(primary);
    initWidget(panel);
    setStyleName(STYLE);
  }

  @Override
  public void setPrimaryButtons(List<BaseButtonWidgetArchetype> buttons) {
    fill(primary, buttons);
  }

  @Override
  public void setSecondaryButtons(List<BaseButtonWidgetArchetype> buttons) {
    fill(secondary, buttons);
  }

  private static void fill(FlowPanel panel, List<BaseButtonWidgetArchetype> buttons) {
    // Clearing first makes each call replace the buttons rather than add to them; an empty list
    // leaves the panel empty.
    panel.clear();
    for (BaseButtonWidgetArchetype button : buttons) {
      panel.add(button);
    }
  }
}
