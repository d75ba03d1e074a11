/*
 * Returns a ProgressBarFieldCreator for the caller's component model, passing the store, the event
 * bus and the grid flag that isInGrid computes from the parent type.
 */
package com.torneno.gwt.tempo.client.designer;

import com.torneno.uidesigner.conf.Component;
import com.google.gwt.place.shared.PlaceController;

class CreatorFactoryProgressBarField implements CreatorFactory {

  @Override
  public ComponentCreator<?, ?> creatorFactory(
      Component componentConf,
      UIDataModel uiDataModel,
      UIManagerEventBus eventBus,
      ComponentStore componentStore,
      ComponentModel<?, ?> componentModel,
      PlaceController placeController,
      Class<?> parentType) {
    // The raw cast lets the wildcard-typed model reach the creator's constructor.
    return new ProgressBarFieldCreator(componentStore, eventBus,
        (ComponentModel) componentModel, ComponentCreatorFactory.isInGrid(parentType));
  }
}
