/*
 * Builds a VideoFieldCreator from the component store, event bus and model, ignoring every other
 * argument.
 */
package com.torneno.gwt.tempo.client.designer;

import com.torneno.uidesigner.conf.Component;
import com.google.gwt.place.shared.PlaceController;

class CreatorFactoryVideoField implements CreatorFactory {
  @Override
  @SuppressWarnings("unchecked")
  public ComponentCreator<?, ?> creatorFactory(Component config, UIDataModel uiDataModel, UIManagerEventBus eventBus, ComponentStore componentStore,
      ComponentModel<?, ?> componentModel, PlaceController placeController, Class<?> parentClass) {
    // The raw cast lets the wildcard-typed model reach the constructor, and the unchecked warning
    // is suppressed above.
    return new VideoFieldCreator(componentStore, eventBus, (ComponentModel) componentModel);
  }
}
