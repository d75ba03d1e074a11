/*
 * Builds a TimeFieldCreator from the component store, event bus and model, ignoring the other
 * arguments.
 */
package com.torneno.gwt.tempo.client.designer;

import com.torneno.uidesigner.conf.Component;
import com.google.gwt.place.shared.PlaceController;

class CreatorFactoryTimeFieldLike implements CreatorFactory {
  @Override
  @SuppressWarnings("unchecked")
  public ComponentCreator<?, ?> creatorFactory(Component config, UIDataModel uiDataModel, UIManagerEventBus eventBus, ComponentStore componentStore,
      ComponentModel<?, ?> componentModel, PlaceController placeController, Class<?> parentClass) {
    // The diamond takes its type arguments from the raw, unchecked cast of the wildcard model, so
    // nothing is checked until the model is used.
    return new TimeFieldCreator<>(componentStore, eventBus, (ComponentModel)
        componentModel);
  }
}
