/*
 * Creates a SingleFilterFieldCreator from the supplied component model, store and event bus; the
 * factory keeps no state, so each call returns a new creator.
 */
package com.torneno.gwt.tempo.client.designer;

import com.torneno.uidesigner.conf.Component;
import com.google.gwt.place.shared.PlaceController;

class CreatorFactorySingleFilterField implements CreatorFactory {

  @Override
  public ComponentCreator<?, ?> creatorFactory(
        Component componentConf,
        UIDataModel uiDataModel,
        UIManagerEventBus eventBus,
        ComponentStore componentStore,
        ComponentModel<?, ?> componentModel,
        PlaceController placeController,
        Class<?> parentType) {
      return new SingleFilterFieldCreator(componentStore, eventBus,
          (ComponentModel) componentModel);
    }
}
