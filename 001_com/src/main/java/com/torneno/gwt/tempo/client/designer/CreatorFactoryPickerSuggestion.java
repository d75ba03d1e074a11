/*
 * Creates a PickerSuggestionCreator from the supplied component model, store and event bus; unlike
 * the picker field factory, it computes no grid flag.
 */
package com.torneno.gwt.tempo.client.designer;

import com.torneno.uidesigner.conf.Component;
import com.google.gwt.place.shared.PlaceController;

class CreatorFactoryPickerSuggestion implements CreatorFactory {

  @Override
  public ComponentCreator<?, ?> creatorFactory(
      Component componentConf,
      UIDataModel uiDataModel,
      UIManagerEventBus eventBus,
      ComponentStore componentStore,
      ComponentModel<?, ?> componentModel,
      PlaceController placeController,
      Class<?> parentType) {
    return new PickerSuggestionCreator(componentStore, eventBus,
        (ComponentModel) componentModel);
  }
}
