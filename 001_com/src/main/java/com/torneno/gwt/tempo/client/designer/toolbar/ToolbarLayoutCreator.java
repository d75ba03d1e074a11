/*
 * Builds a toolbar widget from a ToolbarLayout configuration. build0 asks the component store to
 * build each configured button, adds the buttons to the toolbar in list order, and then sets the
 * horizontal padding from the layout's custom style. A built component that is null or not a
 * ToolbarButton stops the build with a RuntimeException. The widget is fixed at construction, and
 * the package-private constructor lets a caller supply its own toolbar.
 */
package com.torneno.gwt.tempo.client.designer.toolbar;

import com.talsatra.gwt.components.ui.toolbar.ToolbarButton;
import com.talsatra.gwt.components.ui.toolbar.ToolbarLayoutArchetype;
import com.talsatra.gwt.components.ui.toolbar.ToolbarLayoutArchetypeHorizontalPadding;
import com.talsatra.gwt.components.ui.toolbar.ToolbarLayoutArchetypeImpl;
import com.torneno.gwt.tempo.client.designer.ComponentCreator;
import com.torneno.gwt.tempo.client.designer.ComponentModel;
import com.torneno.gwt.tempo.client.designer.ComponentStore;
import com.torneno.gwt.tempo.client.designer.UIManagerEventBus;
import com.torneno.type.cdt.Component;
import com.torneno.type.cdt.ToolbarLayout;
import com.google.common.annotations.VisibleForTesting;

import java.util.List;

public class ToolbarLayoutCreator extends ComponentCreator<ToolbarLayoutArchetype, ToolbarLayout> {
  private final ToolbarLayoutArchetype widget;

  public ToolbarLayoutCreator(final ComponentStore store, final UIManagerEventBus eventBus,
      final ComponentModel<ToolbarLayoutArchetype, ToolbarLayout> model) {
    // The public path always uses a fresh ToolbarLayoutArchetypeImpl.
    this(store, eventBus, model, new ToolbarLayoutArchetypeImpl());
  }

  @VisibleForTesting
  ToolbarLayoutCreator(final ComponentStore store, final UIManagerEventBus eventBus,
      final ComponentModel<ToolbarLayoutArchetype, ToolbarLayout> model, final ToolbarLayoutArchetype toolbar) {
    super(store, eventBus, model);
    this.widget = toolbar;
  }

  @Override
  public void build0() {
    final ToolbarLayout layout = model.getConfiguration();
    addButtonsToToolbar(layout.getButtons());
    updateHorizontalPadding(layout);
  }

  private void addButtonsToToolbar(final List<Object> buttons) {
    // A null button list adds nothing, yet build0 still goes on to set the padding.
    if (null == buttons) {
      return;
    }

    for (Object button : buttons) {
      // Each element is cast to Component, so a list entry of any other type throws a
      // ClassCastException and stops the loop part way.
      getComponent().addButton(createToolbarButton((Component) button));
    }
  }

  private ToolbarButton createToolbarButton(final Component source) {
    final com.talsatra.gwt.components.framework.Component component = store.buildComponent(source, ToolbarLayout.class);
    if (null == component) {
      throw new RuntimeException("Didn't expect null component from: " + source);
    }
    // Both checks throw rather than skip, so one bad button aborts the whole toolbar build.
    if (!(component instanceof ToolbarButton)) {
      throw new RuntimeException("Only ToolbarButton(s) are valid but received: " + component);
    }
    return (ToolbarButton) component;
  }

  private void updateHorizontalPadding(final ToolbarLayout config) {
    // The padding is chosen from the layout's custom style string through valueOfOrDefault.
    widget.setHorizontalPadding(ToolbarLayoutArchetypeHorizontalPadding.valueOfOrDefault(config.getCustomStyle()));
  }

  @Override
  public ToolbarLayoutArchetype getComponent() {
    return widget;
  }
}
