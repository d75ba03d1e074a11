/*
 * Turns a boolean-like component's existing model into a BooleanSelectionFieldCreator, handing
 * over only the shared component store, event bus and that model.
 */
package com.torneno.gwt.tempo.client.designer;

import com.torneno.uidesigner.conf.Component;
import com.google.gwt.place.shared.PlaceController;

class CreatorFactoryBooleanFieldLike implements CreatorFactory {
  @Override
  public ComponentCreator<?, ?> creatorFactory(Component component, UIDataModel uiDataModel, UIManagerEventBus eventBus, ComponentStore componentStore, ComponentModel<?, ?> componentModel, PlaceController placeController, Class<?> parentArchetypeImplClass) {
    // The raw cast drops the wildcard types so the model fits the creator's constructor.
    return new BooleanSelectionFieldCreator(componentStore, eventBus, (ComponentModel) componentModel);
  }
}
