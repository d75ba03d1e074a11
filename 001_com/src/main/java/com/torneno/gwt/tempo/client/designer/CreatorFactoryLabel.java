/*
 * Creates a LabelCreator for labels, passing the store, the event bus, the given model and an
 * in-grid flag.
 */
package com.torneno.gwt.tempo.client.designer;

import com.torneno.uidesigner.conf.Component;
import com.google.gwt.place.shared.PlaceController;

class CreatorFactoryLabel implements CreatorFactory {
  @Override
  public ComponentCreator<?, ?> creatorFactory(Component component, UIDataModel uiDataModel, UIManagerEventBus eventBus, ComponentStore componentStore, ComponentModel<?, ?> componentModel, PlaceController placeController, Class<?> parentArchetypeImplClass) {
    // The flag comes from isInGrid on the parent archetype class, so the creator knows whether the
    // label is nested in a grid.
    return new LabelCreator(componentStore, eventBus, (ComponentModel) componentModel, ComponentCreatorFactory.isInGrid(parentArchetypeImplClass));
  }
}
