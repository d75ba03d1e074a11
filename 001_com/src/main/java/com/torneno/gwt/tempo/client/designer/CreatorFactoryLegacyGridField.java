/*
 * Maps legacy grid fields to a LegacyGridFieldCreator built from the store, event bus and given
 * model.
 */
package com.torneno.gwt.tempo.client.designer;

import com.torneno.uidesigner.conf.Component;
import com.google.gwt.place.shared.PlaceController;

class CreatorFactoryLegacyGridField implements CreatorFactory {
  @Override
  public ComponentCreator<?, ?> creatorFactory(Component component, UIDataModel uiDataModel, UIManagerEventBus eventBus, ComponentStore componentStore, ComponentModel<?, ?> componentModel, PlaceController placeController, Class<?> parentArchetypeImplClass) {
    // Unlike the grid-like factory, this one passes no GWTSystem instance.
    return new LegacyGridFieldCreator(componentStore, eventBus, (ComponentModel) componentModel);
  }
}
