/*
 * Maps column layout components to a ColumnLayoutCreator, passing along the store, event bus and
 * given model.
 */
package com.torneno.gwt.tempo.client.designer;

import com.torneno.uidesigner.conf.Component;
import com.google.gwt.place.shared.PlaceController;

class CreatorFactoryColumnLayoutLike implements CreatorFactory {
  @Override
  public ComponentCreator<?, ?> creatorFactory(Component component, UIDataModel uiDataModel, UIManagerEventBus eventBus, ComponentStore componentStore, ComponentModel<?, ?> componentModel, PlaceController placeController, Class<?> parentArchetypeImplClass) {
    // The raw cast lets the wildcard-typed model satisfy the creator's constructor.
    return new ColumnLayoutCreator(componentStore, eventBus, (ComponentModel) componentModel);
  }
}
