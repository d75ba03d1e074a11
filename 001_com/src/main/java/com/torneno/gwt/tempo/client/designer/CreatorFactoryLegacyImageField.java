/*
 * Maps legacy image fields to a LegacyImageFieldCreator built from the store, event bus and given
 * model.
 */
package com.torneno.gwt.tempo.client.designer;

import com.torneno.uidesigner.conf.Component;
import com.google.gwt.place.shared.PlaceController;

class CreatorFactoryLegacyImageField implements CreatorFactory {
  @Override
  public ComponentCreator<?, ?> creatorFactory(Component component, UIDataModel uiDataModel, UIManagerEventBus eventBus, ComponentStore componentStore, ComponentModel<?, ?> componentModel, PlaceController placeController, Class<?> parentArchetypeImplClass) {
    // The raw cast passes the wildcard-typed model to the constructor, and the parent class plays
    // no part.
    return new LegacyImageFieldCreator(componentStore, eventBus, (ComponentModel) componentModel);
  }
}
