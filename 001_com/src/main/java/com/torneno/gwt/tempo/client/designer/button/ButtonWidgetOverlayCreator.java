/*
 * Builds an overlay button widget from a button model by reusing the base button build and then
 * adding an HTML-escaped label, the name-set flag and, for application header styles, an extra
 * style name. Its tooltips default to the bottom position.
 */
package com.torneno.gwt.tempo.client.designer.button;

import com.talsatra.gwt.components.ui.button.ButtonWidgetOverlayArchetype;
import com.talsatra.gwt.components.ui.button.ButtonWidgetOverlayImpl;
import com.talsatra.gwt.components.ui.tooltip.ToolTipArchetype;
import com.talsatra.sail.client.components.ApplicationHeaders;
import com.torneno.gwt.tempo.client.designer.ComponentModel;
import com.torneno.gwt.tempo.client.designer.ComponentStore;
import com.torneno.gwt.tempo.client.designer.UIManagerEventBus;
import com.torneno.type.cdt.ButtonWidgetLike;
import com.google.common.annotations.VisibleForTesting;
import com.google.common.base.Strings;
import com.google.gwt.safehtml.shared.SafeHtml;
import com.google.gwt.safehtml.shared.SafeHtmlBuilder;

public class ButtonWidgetOverlayCreator extends BaseButtonWidgetCreator<ButtonWidgetOverlayArchetype> {

  public ButtonWidgetOverlayCreator(ComponentStore componentStore, UIManagerEventBus eventBus,
      ComponentModel<ButtonWidgetOverlayArchetype, ButtonWidgetLike> model)
  {
    this(componentStore, eventBus, model, new ButtonWidgetOverlayImpl());
  }

  @VisibleForTesting
  public ButtonWidgetOverlayCreator(ComponentStore componentStore, UIManagerEventBus eventBus,
      ComponentModel<ButtonWidgetOverlayArchetype, ButtonWidgetLike> model, ButtonWidgetOverlayArchetype widget)
  {
    super(componentStore, eventBus, model);

    // The widget is assigned after the superclass constructor returns, so the superclass
    // constructor has no widget of its own here.
    this.widget = widget;
  }

  @Override
  protected void build(ButtonWidgetLike model, ButtonWidgetOverlayArchetype widget) {
    super.build(model, widget);

    // A null label becomes an empty string and is escaped, so markup in the label is shown as text
    // rather than parsed.
    widget.setLabel(safeHtml(Strings.nullToEmpty(model.getLabel())));
    widget.setIsNameSet(model.getIsNameSet());
    maybeStyleApplicationHeader(model, widget);
  }

  private void maybeStyleApplicationHeader(ButtonWidgetLike model, ButtonWidgetOverlayArchetype widget) {
    // The header style name is only added, never removed, when the model is not an application
    // header style.
    if (isStyle(model)) {
      widget.addStyleName(ApplicationHeaders.overlayButtonWidget());
    }
  }

  @VisibleForTesting
  boolean isStyle(ButtonWidgetLike model) {
    return ApplicationHeaders.isStyle(model);
  }

  protected SafeHtml safeHtml(String string) {
    // appendEscaped turns characters such as < and & into entities before the value is wrapped as
    // SafeHtml.
    return new SafeHtmlBuilder()
        .appendEscaped(string)
        .toSafeHtml();
  }

  @Override
  @VisibleForTesting
  public ToolTipArchetype.Position tooltipPositionDefault() {
    // Overlay buttons put their tooltip below the button unless the base creator is told
    // otherwise.
    return ToolTipArchetype.Position.BOTTOM;
  }
}
