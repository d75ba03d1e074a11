package com.torneno.gwt.ui.components;

import com.google.gwt.user.client.ui.FlowPanel;

/**
 * The page layout of a designer view: its parts one below the other, with the designer's margins.
 */
public class DefaultUiLayout extends FlowPanel {
  /**
   * Style class that the layout's CSS rules key on.
   */
  static final String STYLE = "aui-UiLayout";

  public DefaultUiLayout() {
    setStyleName(STYLE);
  }
}
