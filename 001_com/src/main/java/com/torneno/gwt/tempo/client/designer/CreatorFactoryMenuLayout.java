/*
 * Creates a MenuLayoutCreator from the component model the caller supplies, together with the
 * store and event bus; no grid flag or place controller is passed.
 */
package com.torneno.gwt.tempo.client.designer;

import com.torneno.uidesigner.conf.Component;
import com.google.gwt.place.shared.PlaceController;

class CreatorFactoryMenuLayout implements CreatorFactory {

  @Override
  public ComponentCreator<?, ?> creatorFactory(
      Component componentConf,
      UIDataModel uiDataModel,
      UIManagerEventBus eventBus,
      ComponentStore componentStore,
      ComponentModel<?, ?> componentModel,
      PlaceController placeController,
      Class<?> parentType) {
    return new MenuLayoutCreator(componentStore, eventBus,
        (ComponentModel) componentModel);
  }
}
