/*
 * Builds a button layout by asking the component store for a widget for each configured primary
 * and secondary button, then installing the two lists on one layout widget. Each button is built
 * with a column rendering context derived from the layout's own. When the layout has no context or
 * is the only column, primary buttons get LAST and secondary buttons get FIRST; otherwise both
 * groups inherit the layout's context. A null or non-button component from the store aborts the
 * build with an exception.
 */
package com.torneno.gwt.tempo.client.designer.button;

import com.talsatra.gwt.components.framework.Component;
import com.talsatra.gwt.components.ui.button.BaseButtonWidgetArchetype;
import com.talsatra.gwt.components.ui.button.ButtonLayoutArchetype;
import com.talsatra.gwt.components.ui.button.Buttons;
import com.torneno.gwt.tempo.client.designer.ColumnRenderingContext;
import com.torneno.gwt.tempo.client.designer.ComponentCreator;
import com.torneno.gwt.tempo.client.designer.ComponentModel;
import com.torneno.gwt.tempo.client.designer.ComponentStore;
import com.torneno.gwt.tempo.client.designer.UIManagerEventBus;
import com.torneno.type.cdt.ButtonLayoutLike;
import com.torneno.type.cdt.ButtonWidgetLike;
import com.google.common.annotations.VisibleForTesting;
import com.google.common.collect.Lists;

import java.util.List;

final class ButtonLayoutCreator extends ComponentCreator<ButtonLayoutArchetype, ButtonLayoutLike> {

  private final ButtonLayoutArchetype widget;

  ButtonLayoutCreator(ComponentStore store, UIManagerEventBus eventBus, ComponentModel<ButtonLayoutArchetype, ButtonLayoutLike> model) {
    this(store, eventBus, model, Buttons.layout());
  }

  @VisibleForTesting ButtonLayoutCreator(ComponentStore store, UIManagerEventBus eventBus, ComponentModel<ButtonLayoutArchetype, ButtonLayoutLike> model, ButtonLayoutArchetype widget) {
    super(store, eventBus, model);
    this.widget = widget;
  }

  @Override
  public void build0() {
    ComponentModel<ButtonLayoutArchetype, ButtonLayoutLike> model = this.model;
    ButtonLayoutArchetype widget = this.widget;
    ButtonLayoutLike layout = model.getConfiguration();
    ColumnRenderingContext columnRenderingContext = ColumnRenderingContext.extractColumnRenderingContext(model.getConfiguration());
    // Example: a layout with context ONLY gives primary LAST and secondary FIRST, while a layout
    // with context FIRST gives both groups FIRST.
    boolean recalculateContext = columnRenderingContext == ColumnRenderingContext.NONE || columnRenderingContext == ColumnRenderingContext.ONLY;
    ColumnRenderingContext primaryContext = recalculateContext ? ColumnRenderingContext.LAST : columnRenderingContext;
    ColumnRenderingContext secondaryContext = recalculateContext ? ColumnRenderingContext.FIRST : columnRenderingContext;
    widget.setPrimaryButtons(createButtons(layout.getPrimaryButtons(), primaryContext));
    widget.setSecondaryButtons(createButtons(layout.getSecondaryButtons(), secondaryContext));
  }

  /**
   * Creates the button widgets.
   */
  private List<BaseButtonWidgetArchetype> createButtons(List<?> buttons, ColumnRenderingContext columnRenderingContext) {
    List<BaseButtonWidgetArchetype> widgets = Lists.newArrayList();
    // An empty list yields an empty widget list; each element is cast to ButtonWidgetLike, so any
    // other type fails with a ClassCastException.
    for (Object button : buttons) {
      widgets.add(createButtonWidget((ButtonWidgetLike) button, columnRenderingContext));
    }
    return widgets;
  }

  private BaseButtonWidgetArchetype createButtonWidget(ButtonWidgetLike source, ColumnRenderingContext columnRenderingContext) {
    // Delegates construction to the shared store, passing ButtonLayoutLike.class and the context
    // chosen in build0.
    Component component = store.buildComponent(source, ButtonLayoutLike.class, columnRenderingContext);
    if (null == component) {
      throw new RuntimeException("Didnt expected null component from " + source);
    }
    // Rejects any component that is not a button widget, so the layout's lists hold only
    // BaseButtonWidgetArchetype instances.
    if (false == component instanceof BaseButtonWidgetArchetype) {
      throw new RuntimeException("Only expected ButtonWidgets not " + component);
    }
    return (BaseButtonWidgetArchetype) component;
  }

  @Override
  public ButtonLayoutArchetype getComponent() {
    return widget;
  }

}
