/*
 * Creates a TextFieldCreator for text fields and tells it whether the parent archetype class
 * counts as a grid.
 */
package com.torneno.gwt.tempo.client.designer;

import com.torneno.uidesigner.conf.Component;
import com.google.gwt.place.shared.PlaceController;

class CreatorFactoryIsTextField implements CreatorFactory {

  @Override
  public ComponentCreator<?, ?> creatorFactory(Component component, UIDataModel uiDataModel, UIManagerEventBus eventBus,
      ComponentStore componentStore, ComponentModel<?, ?> componentModel, PlaceController placeController,
      Class<?> parentArchetypeImplClass) {
    // The diamond lets the creator's type arguments be inferred from the raw model cast.
    return new TextFieldCreator<>(componentStore, eventBus, (ComponentModel) componentModel, ComponentCreatorFactory.isInGrid(parentArchetypeImplClass));
  }
}
