/*
 * Builds a ToolbarLayoutCreator from the component store, event bus and model. The configuration,
 * data model, place controller and parent class go unused.
 */
package com.torneno.gwt.tempo.client.designer;

import com.torneno.gwt.tempo.client.designer.toolbar.ToolbarLayoutCreator;
import com.torneno.uidesigner.conf.Component;
import com.google.gwt.place.shared.PlaceController;

class CreatorFactoryToolbarLayout implements CreatorFactory {
  @Override
  @SuppressWarnings("unchecked")
  public ComponentCreator<?, ?> creatorFactory(Component config, UIDataModel uiDataModel, UIManagerEventBus eventBus,
      ComponentStore componentStore, ComponentModel<?, ?> componentModel, PlaceController placeController,
      Class<?> parentClass) {
    // The raw cast strips the wildcard types from the model so the constructor accepts it, which
    // is why the unchecked warning is suppressed.
    return new ToolbarLayoutCreator(componentStore, eventBus, (ComponentModel) componentModel);
  }
}
