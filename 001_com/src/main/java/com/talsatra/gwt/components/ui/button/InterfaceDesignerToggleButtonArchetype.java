package com.talsatra.gwt.components.ui.button;

/**
 * A button of the interface designer that stays pressed (selected) or not.
 */
public interface InterfaceDesignerToggleButtonArchetype extends BaseButtonWidgetArchetype {
  void setSelected(boolean selected);

  /**
   * An icon name of the kind that addIcon takes.
   */
  void setIconStyle(String iconStyle);
}
