/*
 * Builds a GridFieldCreator for grid-like fields, passing the store, the event bus, the given
 * model and the instance returned by GWTSystem.get().
 */
package com.torneno.gwt.tempo.client.designer;

import com.torneno.gwt.ui.GWTSystem;
import com.torneno.uidesigner.conf.Component;
import com.google.gwt.place.shared.PlaceController;

class CreatorFactoryGridLike implements CreatorFactory {
  @Override
  public ComponentCreator<?, ?> creatorFactory(Component component, UIDataModel uiDataModel, UIManagerEventBus eventBus, ComponentStore componentStore, ComponentModel<?, ?> componentModel, PlaceController placeController, Class<?> parentArchetypeImplClass) {
    // GWTSystem.get() is called on every invocation instead of being held in a field.
    return new GridFieldCreator(componentStore, eventBus, (ComponentModel) componentModel, GWTSystem.get());
  }
}
