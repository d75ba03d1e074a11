/*
 * A score shown in a flow panel above its label. Each setter changes one of the two labels, and
 * the colour applies to the score only.
 */
package com.talsatra.gwt.components.ui;

import com.google.gwt.user.client.ui.Composite;
import com.google.gwt.user.client.ui.FlowPanel;
import com.google.gwt.user.client.ui.Label;
import com.talsatra.gwt.components.framework.Component;

/**
 * A number shown large, in a colour, above its label.
 */
public class Scoreboard extends Composite implements Component {
  static final String STYLE = "aui-Scoreboard";

  private final Label score = new Label();
  private final Label label = new Label();

  public Scoreboard() {
    FlowPanel panel = new FlowPanel();
    score.setStyleName(STYLE + "-score");
    label.setStyleName(STYLE + "-label");
    panel.add(score);
    panel.add(label);
    initWidget(panel);
    setStyleName(STYLE);
  }

  public void setLabel(String text) {
    label.setText(text);
  }

  public void setScore(int value) {
    // The number is shown as its decimal text, so -3 gives "-3".
    score.setText(Integer.toString(value));
  }

  /** @param color a CSS colour; null keeps the default */
  public void setScoreColor(String color) {
    // Null clears the inline colour, so the stylesheet's colour applies again.
    if (color == null) {
      score.getElement().getStyle().clearColor();
    } else {
      score.getElement().getStyle().setColor(color);
    }
  }
}
