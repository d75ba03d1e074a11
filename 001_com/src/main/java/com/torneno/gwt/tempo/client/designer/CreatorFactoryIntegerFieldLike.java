/*
 * Maps integer-like fields to an IntegerNumberFieldCreator built from the store, event bus and
 * given model.
 */
package com.torneno.gwt.tempo.client.designer;

import com.torneno.uidesigner.conf.Component;
import com.google.gwt.place.shared.PlaceController;

/**
 * Handles the IntegerFieldLike field types
 *
 */
class CreatorFactoryIntegerFieldLike implements CreatorFactory {

  @Override
  public ComponentCreator<?, ?> creatorFactory(Component component, UIDataModel uiDataModel, UIManagerEventBus eventBus, ComponentStore componentStore, ComponentModel<?, ?> componentModel, PlaceController placeController,
      Class<?> parentArchetypeImplClass) {
    // As with the decimal field, no in-grid flag is passed and the parent class plays no part.
    return new IntegerNumberFieldCreator(componentStore, eventBus, (ComponentModel) componentModel);
  }

}
