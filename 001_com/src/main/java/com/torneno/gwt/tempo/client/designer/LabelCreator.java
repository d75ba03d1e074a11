/*
 * Builds a display-only label component from a designer model and copies the configuration's text,
 * alignment and help tooltip into it on each rebuild. The widget is created in the constructor,
 * returned by getComponent, and also used as the tooltip host, with a native tooltip shown at the
 * bottom by default.
 */
package com.torneno.gwt.tempo.client.designer;

import com.talsatra.gwt.components.archetype.LabelArchetype;
import com.talsatra.gwt.components.framework.HasTooltip;
import com.talsatra.gwt.components.framework.TooltipStyle;
import com.talsatra.gwt.components.ui.LabelComponent;
import com.talsatra.gwt.components.ui.tooltip.ToolTipArchetype;
import com.talsatra.sail.client.components.ApplicationHeaders;
import com.torneno.gwt.ui.gwtcomponents.GwtComponents;
import com.torneno.type.cdt.Label;

public class LabelCreator extends ComponentCreator<LabelArchetype, Label>{

  private LabelComponent label;
  /**
   * Read from the model once at construction, so every rebuild reads this same configuration
   * object.
   */
  private final Label config;

  public LabelCreator(ComponentStore store, UIManagerEventBus eventBus, ComponentModel<LabelArchetype, Label> model, boolean inGrid) {
    super(store, eventBus, model);
    this.config = model.getConfiguration();
    this.label = new LabelComponent(inGrid);
  }

  @Override
  public void build0() {
  }

  @Override
  protected void rebuild0(boolean preserveValue) {
    label.setLabel(config.getLabel());
    label.setAlign(GwtComponents.align(config));
    label.setHelpTooltip(config.getHelpTooltip());
    // The header style name is set only when the configuration asks for it; otherwise the label's
    // style name is left as it is.
    if(ApplicationHeaders.isStyle(config)) {
      this.label.setStyleName(ApplicationHeaders.label());
    }
  }

  @Override
  protected HasTooltip tooltipComponent() {
    return this.getComponent();
  }

  @Override
  protected TooltipStyle tooltipStyleDefault() {
    return TooltipStyle.NATIVE;
  }

  @Override
  protected ToolTipArchetype.Position tooltipPositionDefault() {
    return ToolTipArchetype.Position.BOTTOM;
  }

  @Override
  public LabelArchetype getComponent() {
    return this.label;
  }
}
