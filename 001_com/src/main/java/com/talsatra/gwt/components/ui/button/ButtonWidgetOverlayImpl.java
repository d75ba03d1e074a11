package com.talsatra.gwt.components.ui.button;

import com.google.gwt.safehtml.shared.SafeHtml;

/**
 * A flat button drawn over content; when its label does not name it, the label is only read to
 * screen readers.
 */
public class ButtonWidgetOverlayImpl extends ButtonWidgetArchetypeImpl implements ButtonWidgetOverlayArchetype {
  static final String STYLE_OVERLAY = "aui-ButtonOverlay";
  static final String STYLE_UNNAMED = "aui-ButtonOverlay-unnamed";

  public ButtonWidgetOverlayImpl() {
    super();
    addStyleName(STYLE_OVERLAY);
    styleForToolbar();
  }

  @Override
  public void setLabel(SafeHtml label) {
    // Clears first, because the base setLabel appends; this also removes any icon.
    clearLabel();
    super.setLabel(label);
  }

  @Override
  public void setIsNameSet(boolean isNameSet) {
    // The unnamed class is present exactly when the label does not name the button.
    setStyleName(STYLE_UNNAMED, !isNameSet);
  }
}
