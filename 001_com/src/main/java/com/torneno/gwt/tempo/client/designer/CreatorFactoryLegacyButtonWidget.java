/*
 * Maps legacy button widgets to a LegacyButtonCreator built from the store, event bus and given
 * model.
 */
package com.torneno.gwt.tempo.client.designer;

import com.torneno.uidesigner.conf.Component;
import com.google.gwt.place.shared.PlaceController;

class CreatorFactoryLegacyButtonWidget implements CreatorFactory {
  @Override
  public ComponentCreator<?, ?> creatorFactory(Component component, UIDataModel uiDataModel, UIManagerEventBus eventBus, ComponentStore componentStore, ComponentModel<?, ?> componentModel, PlaceController placeController, Class<?> parentArchetypeImplClass) {
    // Unlike the newer button factories, this one does not go through the ButtonCreators helper.
    return new LegacyButtonCreator(componentStore, eventBus, (ComponentModel) componentModel);
  }
}
