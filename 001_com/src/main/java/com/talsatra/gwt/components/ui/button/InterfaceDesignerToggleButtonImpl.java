package com.talsatra.gwt.components.ui.button;

/**
 * A designer button that shows whether it is selected (pressed).
 */
public class InterfaceDesignerToggleButtonImpl extends ButtonWidgetArchetypeImpl implements InterfaceDesignerToggleButtonArchetype {
  static final String STYLE_SELECTED = "aui-ToggleButton-selected";

  private String iconStyle;

  public InterfaceDesignerToggleButtonImpl() {
    super();
    styleForToolbar();
  }

  @Override
  public void setSelected(boolean selected) {
    setStyleName(STYLE_SELECTED, selected);
    // aria-pressed gives screen readers the toggle state, kept in step with the selected class.
    getElement().setAttribute("aria-pressed", Boolean.toString(selected));
  }

  /** Shows the icon of that name (a Font Awesome name) in place of the current one. */
  @Override
  public void setIconStyle(String newIconStyle) {
    // Null never matches the stored style, so passing it always clears the button and shows no
    // icon.
    if (newIconStyle != null && newIconStyle.equals(iconStyle)) {
      return;
    }
    iconStyle = newIconStyle;
    clearLabel();
    addIcon(newIconStyle, false);
  }
}
