/*
 * A text label with a "?" help link that is made on demand. Both sit in one flow panel with the
 * label first, and once the link exists it stays in the panel and is only shown or hidden.
 */
package com.talsatra.gwt.components.ui;

import com.google.gwt.dom.client.Style;
import com.google.gwt.user.client.ui.Composite;
import com.google.gwt.user.client.ui.FlowPanel;
import com.google.gwt.user.client.ui.Label;
import com.talsatra.gwt.components.archetype.LabelArchetype;
import com.talsatra.gwt.components.ui.tooltip.ToolTip;

/**
 * A text label, with an optional help icon. In a grid cell it has no margins.
 */
public class LabelComponent extends Composite implements LabelArchetype {
  static final String STYLE = "aui-Label";

  private final FlowPanel panel = new FlowPanel();
  private final Label label = new Label();
  private AUIAnchor help;

  public LabelComponent() {
    this(false);
  }

  public LabelComponent(boolean inGrid) {
    panel.add(label);
    initWidget(panel);
    setStyleName(STYLE);
    if (inGrid) {
      // This class is added beside "aui-Label", not in place of it, so both classes apply.
      addStyleName(STYLE + "-inGrid");
    }
  }

  /** A null label shows nothing. */
  @Override
  public void setLabel(String text) {
    label.setText(text == null ? "" : text);
  }

  @Override
  public void setAlign(ClientAlign align) {
    // Alignment goes on the outer panel's element, so it covers the label and the help link alike.
    align.setTextAlign(getElement());
  }

  public void setFontSize(double size, Style.Unit unit) {
    label.getElement().getStyle().setFontSize(size, unit);
  }

  public void setFontWeight(Style.FontWeight weight) {
    label.getElement().getStyle().setFontWeight(weight);
  }

  @Override
  public void setHelpTooltip(String text) {
    // The link is made on the first call only. Later calls just tag it with the new text.
    if (help == null) {
      help = new AUIAnchor("?");
      help.setStyleName(FieldLayout.STYLE_HELP);
      panel.add(help);
    }
    ToolTip.tagForToolTip(help, text);
    help.setVisible(true);
  }

  @Override
  public void removeHelpTooltip() {
    if (help != null) {
      ToolTip.removeToolTip(help);
      // The link is hidden, not removed, so a later setHelpTooltip can show it again without
      // building it anew.
      help.setVisible(false);
    }
  }
}
