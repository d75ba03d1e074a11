/*
 * Creates a DateTimeFieldCreator for date-time fields, including the in-grid flag, the same way
 * the date field factory does.
 */
package com.torneno.gwt.tempo.client.designer;

import com.torneno.uidesigner.conf.Component;
import com.google.gwt.place.shared.PlaceController;

class CreatorFactoryDateTimeFieldLike implements CreatorFactory {
  @Override
  public ComponentCreator<?, ?> creatorFactory(Component component, UIDataModel uiDataModel, UIManagerEventBus eventBus, ComponentStore componentStore, ComponentModel<?, ?> componentModel, PlaceController placeController, Class<?> parentArchetypeImplClass) {
    // The flag is computed from the parent archetype class, so the same component can be built
    // differently inside and outside a grid.
    return new DateTimeFieldCreator<>(componentStore, eventBus, (ComponentModel) componentModel, ComponentCreatorFactory.isInGrid(parentArchetypeImplClass));
  }
}
