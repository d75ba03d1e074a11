package com.torneno.gwt.tempo.client.designer.hierarchy;

import com.talsatra.gwt.components.dui.IsFocusable;
import com.talsatra.gwt.components.framework.Component;
import com.talsatra.gwt.components.framework.HasHelpTooltip;
import com.talsatra.gwt.components.framework.HasInstructions;
import com.talsatra.gwt.components.highlight.ContainerIsSelectable;
import com.torneno.gwt.tempo.client.designer.ComponentStore;
import com.torneno.gwt.ui.aui.components.HasLabel;
import com.torneno.type.cdt.HierarchyFieldNode;

/**
 * Common contract for hierarchy field widgets, whether laid out as a tree or as columns.
 */
public interface HierarchyFieldArchetype
  extends Component, IsFocusable, ContainerIsSelectable, HasInstructions, HasLabel, HasHelpTooltip{

  /**
   * Sets the specific data to display
   * @param store
   * @param nodes
   */
  void setData(ComponentStore store, HierarchyFieldNode[] nodes);

  /**
   * Notify the widget that it is now a zoomed component
   * @param zoomed
   */
  void setZoomed(boolean zoomed);

  /**
   * Whether or not the component is zoomed
   * @return
   */
  boolean isZoomed();
}
