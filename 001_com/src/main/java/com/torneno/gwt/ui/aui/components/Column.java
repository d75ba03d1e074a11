/*
 * Panel of floated elements used as one column of a column layout. The constructor makes it
 * selectable. It passes resize events to any child that needs them, can cap its content height
 * with CSS classes, and holds the listener for parent validation.
 */
package com.torneno.gwt.ui.aui.components;

import com.talsatra.gwt.components.framework.SailSelectionCompatible;
import com.talsatra.gwt.components.highlight.HighlightHelper;
import com.talsatra.gwt.components.ui.BoxWithFloatedElementsPanel;
import com.talsatra.gwt.components.ui.gridlayout.IsValidatableChild;
import com.torneno.core.expr.portable.cdt.ContentHeight;
import com.google.gwt.user.client.ui.RequiresResize;
import com.google.gwt.user.client.ui.Widget;

/**
 * WidgetColumns in a ColumnLayout
 *
 * A column whose content container can be limited to a fixed height.
 */
@SailSelectionCompatible
public class Column extends BoxWithFloatedElementsPanel implements ColumnLayoutArchetype {
  /**
   * Only used for implementing {@link IsValidatableChild}.
   */
  private ParentValidationListener validationListener;
  
  public Column() {
    HighlightHelper.makeSelectable(getElement());
  }

  @Override
  public void onResize() {
    // Only direct children implementing RequiresResize are notified, and others are skipped.
    for (int foo = 0; foo < getWidgetCount(); foo++) {
      Widget widget = getWidget(foo);
      if (widget instanceof RequiresResize) {
        ((RequiresResize) widget).onResize();
      }
    }
  }

  @Override
  public void setContentHeight(ContentHeight contentHeight) {
    // Each limited height adds the shared limit class plus one size class, so SHORT adds
    // limit_height and short_height. Classes are never removed, so repeated calls build up
    // classes. A null value throws NullPointerException.
    switch (contentHeight) {
    case SHORT:
      content.addStyleName(style.limit_height());
      content.addStyleName(style.short_height());
      break;
    case MEDIUM:
      content.addStyleName(style.limit_height());
      content.addStyleName(style.medium_height());
      break;
    case TALL:
      content.addStyleName(style.limit_height());
      content.addStyleName(style.tall_height());
      break;
    default:
      break;
    }
  }
  
  @Override
  public ParentValidationListener getParentValidationListener() {
    // Returns null until setParentCellListener has been called.
    return validationListener;
  }

  @Override
  public void setParentCellListener(ParentValidationListener validationListener) {
    this.validationListener = validationListener;
  }
}
