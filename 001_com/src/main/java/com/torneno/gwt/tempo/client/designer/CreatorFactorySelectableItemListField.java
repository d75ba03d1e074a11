/*
 * Creates a SelectableItemListFieldCreator from the caller's component model, store and event bus,
 * passing the model through a raw cast to fit the creator's generic types.
 */
package com.torneno.gwt.tempo.client.designer;

import com.torneno.uidesigner.conf.Component;
import com.google.gwt.place.shared.PlaceController;

class CreatorFactorySelectableItemListField implements CreatorFactory {

  @Override
  public ComponentCreator<?, ?> creatorFactory(
      Component componentConf,
      UIDataModel uiDataModel,
      UIManagerEventBus eventBus,
      ComponentStore componentStore,
      ComponentModel<?, ?> componentModel,
      PlaceController placeController,
      Class<?> parentType) {
    return new SelectableItemListFieldCreator(componentStore, eventBus,
        (ComponentModel) componentModel);
  }
}
