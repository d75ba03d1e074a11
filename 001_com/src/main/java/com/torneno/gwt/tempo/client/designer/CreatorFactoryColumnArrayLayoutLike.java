/*
 * Maps column-array layout components to a MultiColumnCreator built from the store, event bus and
 * given model.
 */
package com.torneno.gwt.tempo.client.designer;

import com.torneno.uidesigner.conf.Component;
import com.google.gwt.place.shared.PlaceController;

class CreatorFactoryColumnArrayLayoutLike implements CreatorFactory {
  @Override
  public ComponentCreator<?, ?> creatorFactory(Component component, UIDataModel uiDataModel, UIManagerEventBus eventBus, ComponentStore componentStore, ComponentModel<?, ?> componentModel, PlaceController placeController, Class<?> parentArchetypeImplClass) {
    // Only the store, bus and model reach the creator; the parent class plays no part.
    return new MultiColumnCreator(componentStore, eventBus, (ComponentModel) componentModel);
  }
}
