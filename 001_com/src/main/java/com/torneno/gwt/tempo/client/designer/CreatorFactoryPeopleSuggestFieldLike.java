/*
 * Builds a PeopleSuggestFieldCreator around the caller's component model, store and event bus;
 * nothing here inspects the configuration, so it serves whatever configuration type is routed to
 * it.
 */
package com.torneno.gwt.tempo.client.designer;

import com.torneno.uidesigner.conf.Component;
import com.google.gwt.place.shared.PlaceController;

class CreatorFactoryPeopleSuggestFieldLike implements CreatorFactory {

  @Override
  public ComponentCreator<?, ?> creatorFactory(
      Component componentConf,
      UIDataModel uiDataModel,
      UIManagerEventBus eventBus,
      ComponentStore componentStore,
      ComponentModel<?, ?> componentModel,
      PlaceController placeController,
      Class<?> parentType) {
    return new PeopleSuggestFieldCreator(componentStore, eventBus,
        (ComponentModel) componentModel);
  }
}
