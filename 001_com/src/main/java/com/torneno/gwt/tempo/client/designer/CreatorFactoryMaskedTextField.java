/*
 * Renders masked text components with the plain TextFieldCreator: the caller's model goes in
 * through a raw cast, along with the grid flag derived from the parent type.
 */
package com.torneno.gwt.tempo.client.designer;

import com.torneno.uidesigner.conf.Component;
import com.google.gwt.place.shared.PlaceController;

class CreatorFactoryMaskedTextField implements CreatorFactory {

  @Override
  public ComponentCreator<?, ?> creatorFactory(
        Component componentConf,
        UIDataModel uiDataModel,
        UIManagerEventBus eventBus,
        ComponentStore componentStore,
        ComponentModel<?, ?> componentModel,
        PlaceController placeController,
        Class<?> parentType) {
      // The factory holds no state and isInGrid is evaluated on each call, so one instance serves
      // both grid and non-grid parents.
      return new TextFieldCreator<>(componentStore, eventBus, (ComponentModel) componentModel, ComponentCreatorFactory.isInGrid(parentType));
    }
}
