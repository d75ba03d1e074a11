/*
 * Holds a label above a content panel and marks the whole panel with one state class. The
 * container methods act on the content panel only, so clearing, removing or iterating never
 * touches the label.
 */
package com.torneno.gwt.ui.components;

import com.google.gwt.user.client.ui.Composite;
import com.google.gwt.user.client.ui.FlowPanel;
import com.google.gwt.user.client.ui.Label;
import com.google.gwt.user.client.ui.Widget;

import java.util.Iterator;

/**
 * A message line with an icon showing its state (valid, info or error), and the widgets that
 * explain it below.
 */
public class DefaultValidationPanel extends Composite implements ValidationPanel {
  static final String STYLE = "aui-ValidationPanel";

  private final Label label = new Label();
  private final FlowPanel content = new FlowPanel();
  private State state;

  public DefaultValidationPanel() {
    FlowPanel panel = new FlowPanel();
    label.setStyleName(STYLE + "-label");
    content.setStyleName(STYLE + "-content");
    panel.add(label);
    panel.add(content);
    initWidget(panel);
    setStyleName(STYLE);
    // Starting in INFO means a state class is present from the start.
    setState(State.INFO);
  }

  @Override
  public void setState(State newState) {
    // The old state's class is removed before the new one is added, so only one state class stays.
    // INFO, for example, gives aui-ValidationPanel-info.
    if (state != null) {
      removeStyleName(STYLE + "-" + state.name().toLowerCase());
    }
    state = newState;
    addStyleName(STYLE + "-" + newState.name().toLowerCase());
  }

  @Override
  public void setLabel(String text) {
    label.setText(text);
  }

  @Override
  public void add(Widget w) {
    content.add(w);
  }

  @Override
  public void clear() {
    content.clear();
  }

  @Override
  public Iterator<Widget> iterator() {
    return content.iterator();
  }

  @Override
  public boolean remove(Widget w) {
    return content.remove(w);
  }
}
