/*
 * The contract for a toolbar component that takes its buttons one at a time and one side padding
 * setting.
 */
package com.talsatra.gwt.components.ui.toolbar;

import com.talsatra.gwt.components.framework.Component;

/**
 * A row of toolbar buttons.
 */
public interface ToolbarLayoutArchetype extends Component {
  void addButton(ToolbarButton button);

  void setHorizontalPadding(ToolbarLayoutArchetypeHorizontalPadding padding);
}
