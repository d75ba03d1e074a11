/*
 * Maps floating-point fields to a DecimalNumberFieldCreator built from the store, event bus and
 * given model.
 */
package com.torneno.gwt.tempo.client.designer;

import com.torneno.uidesigner.conf.Component;
import com.google.gwt.place.shared.PlaceController;

class CreatorFactoryFloatingPointFieldLike implements CreatorFactory {
  @Override
  public ComponentCreator<?, ?> creatorFactory(Component component, UIDataModel uiDataModel, UIManagerEventBus eventBus, ComponentStore componentStore, ComponentModel<?, ?> componentModel, PlaceController placeController, Class<?> parentArchetypeImplClass) {
    // No grid flag is passed, so placement inside a grid does not change how this creator is
    // built.
    return new DecimalNumberFieldCreator(componentStore, eventBus, (ComponentModel) componentModel);
  }
}
