package com.talsatra.gwt.components.ui.suggest;

import com.google.gwt.user.client.ui.Anchor;
import com.google.gwt.user.client.ui.Composite;
import com.google.gwt.user.client.ui.FlowPanel;
import com.google.gwt.user.client.ui.Widget;
import com.talsatra.gwt.components.ui.AUIAnchor;
import com.talsatra.gwt.components.ui.tooltip.HasToolTipText;
import com.talsatra.gwt.components.ui.tooltip.ToolTip;

/**
 * One picked item of a suggest input, shown as a token: its label (a link when it has an href) and
 * an "x" that removes it.
 */
public class Selection<T> extends Composite implements HasToolTipText {
  static final String STYLE = "aui-Selection";

  private final T value;
  private final Anchor label = new Anchor();
  /**
   * The multiplication sign serves as the "x".
   */
  private final AUIAnchor remove = new AUIAnchor("\u00d7");

  public Selection(T value, String labelText) {
    this.value = value;
    label.setText(labelText == null ? "" : labelText);
    label.setStyleName(STYLE + "-label");
    remove.setStyleName(STYLE + "-remove");
    // The aria-label is fixed from the label at construction; a null label gives just "Remove ".
    remove.getElement().setAttribute("aria-label", "Remove " + label.getText());
    FlowPanel panel = new FlowPanel();
    panel.add(label);
    panel.add(remove);
    initWidget(panel);
    setStyleName(STYLE);
  }

  public T getValue() {
    return value;
  }

  /** @return the widget that shows the label */
  public Widget getLabel() {
    return label;
  }

  AUIAnchor getRemove() {
    return remove;
  }

  public void setHref(String href) {
    label.setHref(href);
  }

  public void setTarget(String target) {
    label.setTarget(target);
  }

  @Override
  public void setTooltip(String text) {
    // Null or empty text removes any tooltip rather than showing an empty one.
    if (text == null || text.isEmpty()) {
      ToolTip.removeToolTip(label);
    } else {
      ToolTip.tagForToolTip(label, text);
    }
  }
}
