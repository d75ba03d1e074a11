/*
 * Lays toolbar buttons out in a flow panel wrapped as a composite widget. The padding choice is
 * kept as a style name on the widget and swapped whenever the padding changes.
 */
package com.talsatra.gwt.components.ui.toolbar;

import com.google.gwt.user.client.ui.Composite;
import com.google.gwt.user.client.ui.FlowPanel;

/**
 * A row of toolbar buttons.
 */
public class ToolbarLayoutArchetypeImpl extends Composite implements ToolbarLayoutArchetype {
  static final String STYLE = "aui-Toolbar";

  private final FlowPanel panel = new FlowPanel();
  private ToolbarLayoutArchetypeHorizontalPadding padding;

  public ToolbarLayoutArchetypeImpl() {
    initWidget(panel);
    setStyleName(STYLE);
    setHorizontalPadding(ToolbarLayoutArchetypeHorizontalPadding.STANDARD);
  }

  @Override
  public void addButton(ToolbarButton button) {
    panel.add(button);
  }

  @Override
  public void setHorizontalPadding(ToolbarLayoutArchetypeHorizontalPadding newPadding) {
    // The field is null only on the constructor's call. Later calls remove the old padding's style
    // first, so just one padding style stays.
    if (padding != null) {
      removeStyleName(padding.getStyleName());
    }
    padding = newPadding;
    addStyleName(newPadding.getStyleName());
  }
}
