/*
 * Contract for one column of a column layout: it takes child widgets, can fill its parent, can cap
 * its content height, and takes part in resizing and parent validation.
 */
package com.torneno.gwt.ui.aui.components;

import com.talsatra.gwt.components.framework.Component;
import com.talsatra.gwt.components.ui.gridlayout.IsValidatableChild;
import com.torneno.core.expr.portable.cdt.ContentHeight;
import com.google.gwt.user.client.ui.IsWidget;
import com.google.gwt.user.client.ui.ProvidesResize;
import com.google.gwt.user.client.ui.RequiresResize;

/**
 * WidgetColumns in a ColumnLayout component.
 */
public interface ColumnLayoutArchetype extends Component, RequiresResize, ProvidesResize, IsValidatableChild {
  void add(IsWidget widget);
  void fillParent();
  void setContentHeight(ContentHeight contentHeight);
}
