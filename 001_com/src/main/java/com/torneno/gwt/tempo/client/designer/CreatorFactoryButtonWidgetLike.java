/*
 * Produces a creator for button widgets through the static ButtonCreators.widget helper, passing
 * the store, the event bus and the model narrowed to ButtonWidgetLike.
 */
package com.torneno.gwt.tempo.client.designer;

import com.torneno.gwt.tempo.client.designer.button.ButtonCreators;
import com.torneno.type.cdt.ButtonWidgetLike;
import com.torneno.uidesigner.conf.Component;
import com.google.gwt.place.shared.PlaceController;

class CreatorFactoryButtonWidgetLike implements CreatorFactory {
  @Override
  public ComponentCreator<?, ?> creatorFactory(Component component, UIDataModel uiDataModel, UIManagerEventBus eventBus, ComponentStore componentStore, ComponentModel<?, ?> componentModel, PlaceController placeController, Class<?> parentArchetypeImplClass) {
    // Only the second type argument is pinned, and the archetype type stays a wildcard.
    return ButtonCreators.widget(componentStore, eventBus, (ComponentModel<?, ButtonWidgetLike>) componentModel);
  }
}
