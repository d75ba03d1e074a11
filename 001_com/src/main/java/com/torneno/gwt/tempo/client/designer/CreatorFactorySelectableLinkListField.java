/*
 * Public factory that hands the caller's component model, store and event bus to a new
 * SelectableLinkListFieldCreator.
 */
package com.torneno.gwt.tempo.client.designer;

import com.torneno.uidesigner.conf.Component;
import com.google.gwt.place.shared.PlaceController;

public class CreatorFactorySelectableLinkListField implements CreatorFactory {

  @Override
  public ComponentCreator<?, ?> creatorFactory(Component componentConf, UIDataModel uiDataModel,
      UIManagerEventBus eventBus, ComponentStore componentStore,
      ComponentModel<?, ?> componentModel, PlaceController placeController, Class<?> parentType) {
    // No grid flag is derived, so placing this component in a grid does not change the creator
    // that is built.
    return new SelectableLinkListFieldCreator(componentStore, eventBus,
        (ComponentModel) componentModel);
  }
}
