/*
 * Maps image fields to an ImageFieldCreator built from the store, event bus and given model.
 */
package com.torneno.gwt.tempo.client.designer;

import com.torneno.uidesigner.conf.Component;
import com.google.gwt.place.shared.PlaceController;

class CreatorFactoryImageField implements CreatorFactory {
  @Override
  public ComponentCreator<?, ?> creatorFactory(Component component, UIDataModel uiDataModel, UIManagerEventBus eventBus, ComponentStore componentStore, ComponentModel<?, ?> componentModel, PlaceController placeController, Class<?> parentArchetypeImplClass) {
    // Legacy image fields have their own factory and creator, LegacyImageFieldCreator.
    return new ImageFieldCreator(componentStore, eventBus, (ComponentModel) componentModel);
  }
}
