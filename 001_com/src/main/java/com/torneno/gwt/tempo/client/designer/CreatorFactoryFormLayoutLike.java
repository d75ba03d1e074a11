/*
 * Produces a form layout creator through the static AbstractFormLayoutCreator.create, which
 * receives the store, the data model, the event bus and the model narrowed to FormLayoutLike.
 */
package com.torneno.gwt.tempo.client.designer;

import com.torneno.type.cdt.FormLayoutLike;
import com.torneno.uidesigner.conf.Component;
import com.google.gwt.place.shared.PlaceController;

class CreatorFactoryFormLayoutLike implements CreatorFactory {
  @Override
  public ComponentCreator<?, ?> creatorFactory(Component component, UIDataModel uiDataModel, UIManagerEventBus eventBus, ComponentStore componentStore, ComponentModel<?, ?> componentModel, PlaceController placeController, Class<?> parentArchetypeImplClass) {
    // The create method, not this factory, decides which concrete creator comes back.
    return AbstractFormLayoutCreator.create(componentStore, uiDataModel, eventBus, (ComponentModel<?, FormLayoutLike>) componentModel);
  }
}
