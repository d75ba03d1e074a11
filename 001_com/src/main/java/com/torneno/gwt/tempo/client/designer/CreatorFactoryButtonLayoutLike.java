/*
 * Produces a creator for button-layout components by delegating to the static
 * ButtonCreators.layout helper instead of constructing a creator class directly.
 */
package com.torneno.gwt.tempo.client.designer;

import com.talsatra.gwt.components.ui.button.ButtonLayoutArchetype;
import com.torneno.gwt.tempo.client.designer.button.ButtonCreators;
import com.torneno.type.cdt.ButtonLayoutLike;
import com.torneno.uidesigner.conf.Component;
import com.google.gwt.place.shared.PlaceController;

class CreatorFactoryButtonLayoutLike implements CreatorFactory {

  @Override
  public ComponentCreator<?, ?> creatorFactory(Component component, UIDataModel uiDataModel, UIManagerEventBus eventBus, ComponentStore componentStore, ComponentModel<?, ?> componentModel, PlaceController placeController, Class<?> parentArchetypeImplClass) {
    // The cast only fixes the generic types the helper expects, ButtonLayoutArchetype and
    // ButtonLayoutLike; Java does not check type arguments at this point.
    return ButtonCreators.layout(componentStore, eventBus, (ComponentModel<ButtonLayoutArchetype, ButtonLayoutLike>) componentModel);
  }
}
