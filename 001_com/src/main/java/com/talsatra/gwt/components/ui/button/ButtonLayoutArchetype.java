package com.talsatra.gwt.components.ui.button;

import com.talsatra.gwt.components.framework.Component;

import java.util.List;

/**
 * A row of buttons: the primary ones on the end side, the secondary ones on the start side.
 */
public interface ButtonLayoutArchetype extends Component {
  /**
   * The list replaces the current primary buttons, in list order.
   */
  void setPrimaryButtons(List<BaseButtonWidgetArchetype> buttons);

  void setSecondaryButtons(List<BaseButtonWidgetArchetype> buttons);
}
