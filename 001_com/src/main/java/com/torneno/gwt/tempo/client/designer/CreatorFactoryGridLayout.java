/*
 * Maps grid layout components to a GridLayoutCreator built from the store, event bus and given
 * model.
 */
package com.torneno.gwt.tempo.client.designer;

import com.torneno.uidesigner.conf.Component;
import com.google.gwt.place.shared.PlaceController;

class CreatorFactoryGridLayout implements CreatorFactory {
  @Override
  public ComponentCreator<?, ?> creatorFactory(Component component, UIDataModel uiDataModel, UIManagerEventBus eventBus, ComponentStore componentStore, ComponentModel<?, ?> componentModel, PlaceController placeController, Class<?> parentArchetypeImplClass) {
    // The parent class is not checked, so nesting does not affect the result.
    return new GridLayoutCreator(componentStore, eventBus, (ComponentModel) componentModel);
  }
}
