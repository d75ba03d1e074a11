/*
 * Builds the interface designer's toggle button by running the base button build and then copying
 * the model's selected state and icon style onto the widget. Its tooltips default to the top
 * position.
 */
package com.torneno.gwt.tempo.client.designer.button;

import com.talsatra.gwt.components.ui.button.InterfaceDesignerToggleButtonArchetype;
import com.talsatra.gwt.components.ui.button.InterfaceDesignerToggleButtonImpl;
import com.talsatra.gwt.components.ui.tooltip.ToolTipArchetype;
import com.torneno.gwt.tempo.client.designer.ComponentModel;
import com.torneno.gwt.tempo.client.designer.ComponentStore;
import com.torneno.gwt.tempo.client.designer.UIManagerEventBus;
import com.torneno.type.cdt.ButtonWidgetLike;
import com.google.common.annotations.VisibleForTesting;

public class InterfaceDesignerToggleButtonCreator extends BaseButtonWidgetCreator<InterfaceDesignerToggleButtonArchetype> {

  public InterfaceDesignerToggleButtonCreator(ComponentStore componentStore, UIManagerEventBus eventBus,
      ComponentModel<InterfaceDesignerToggleButtonArchetype, ButtonWidgetLike> model)
  {
    this(componentStore, eventBus, model, new InterfaceDesignerToggleButtonImpl());
  }

  @VisibleForTesting
  public InterfaceDesignerToggleButtonCreator(ComponentStore componentStore, UIManagerEventBus eventBus,
      ComponentModel<InterfaceDesignerToggleButtonArchetype, ButtonWidgetLike> model, InterfaceDesignerToggleButtonArchetype widget)
  {
    super(componentStore, eventBus, model);

    // The widget is set after the superclass constructor, either as a new implementation or as the
    // one passed in by tests.
    this.widget = widget;
  }

  @Override
  protected void build(ButtonWidgetLike model, InterfaceDesignerToggleButtonArchetype widget) {
    super.build(model, widget);

    // Selection and icon style are reapplied on each build, so the widget follows the model's
    // current values.
    widget.setSelected(model.getIsSelected());
    widget.setIconStyle(model.getIconStyle());
  }

  @Override
  @VisibleForTesting
  public ToolTipArchetype.Position tooltipPositionDefault() {
    // Toggle buttons default to a tooltip above them, unlike overlay buttons which use the bottom.
    return ToolTipArchetype.Position.TOP;
  }
}
