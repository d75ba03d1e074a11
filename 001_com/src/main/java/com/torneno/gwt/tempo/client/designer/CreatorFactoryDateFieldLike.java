/*
 * Creates a DateFieldCreator for date-like fields and tells it whether the field sits inside a
 * grid.
 */
package com.torneno.gwt.tempo.client.designer;

import com.torneno.uidesigner.conf.Component;
import com.google.gwt.place.shared.PlaceController;

class CreatorFactoryDateFieldLike implements CreatorFactory {
  @Override
  public ComponentCreator<?, ?> creatorFactory(Component component, UIDataModel uiDataModel, UIManagerEventBus eventBus, ComponentStore componentStore, ComponentModel<?, ?> componentModel, PlaceController placeController, Class<?> parentArchetypeImplClass) {
    // ComponentCreatorFactory.isInGrid on the parent archetype class decides grid placement, and
    // the diamond infers the creator's type arguments from the raw model.
    return new DateFieldCreator<>(componentStore, eventBus, (ComponentModel) componentModel, ComponentCreatorFactory.isInGrid(parentArchetypeImplClass));
  }
}
