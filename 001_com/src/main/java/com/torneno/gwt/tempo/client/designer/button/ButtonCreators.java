/*
 * Static factory that keeps the concrete creators hidden, returning a ButtonWidgetCreator for a
 * single button and a ButtonLayoutCreator for a group of buttons.
 */
package com.torneno.gwt.tempo.client.designer.button;

import com.talsatra.gwt.components.ui.button.ButtonLayoutArchetype;
import com.talsatra.gwt.components.ui.button.ButtonWidgetArchetype;
import com.torneno.gwt.tempo.client.designer.ComponentCreator;
import com.torneno.gwt.tempo.client.designer.ComponentModel;
import com.torneno.gwt.tempo.client.designer.ComponentStore;
import com.torneno.gwt.tempo.client.designer.UIManagerEventBus;
import com.torneno.type.cdt.ButtonLayoutLike;
import com.torneno.type.cdt.ButtonWidgetLike;

public final class ButtonCreators {

  public static ComponentCreator<?, ButtonWidgetLike> widget(ComponentStore store, UIManagerEventBus eventBus, ComponentModel<?, ButtonWidgetLike> model) {
    // Narrows the wildcard model to the ButtonWidgetArchetype model the creator's constructor
    // takes; the generic cast is not checked at runtime.
    return new ButtonWidgetCreator(store, eventBus, (ComponentModel<ButtonWidgetArchetype, ButtonWidgetLike>)model);
  }

  public static ComponentCreator<ButtonLayoutArchetype, ButtonLayoutLike> layout(ComponentStore store, UIManagerEventBus eventBus, ComponentModel<ButtonLayoutArchetype, ButtonLayoutLike> model) {
    return new ButtonLayoutCreator(store, eventBus, model);
  }

  private ButtonCreators() {
    // Throwing here blocks instantiation even through reflection.
    throw new UnsupportedOperationException();
  }

}
