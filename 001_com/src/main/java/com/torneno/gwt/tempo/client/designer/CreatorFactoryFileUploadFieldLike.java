/*
 * Creates a FileUploadFieldCreator for file upload fields, passing the data model as well as the
 * given model.
 */
package com.torneno.gwt.tempo.client.designer;

import com.torneno.uidesigner.conf.Component;
import com.google.gwt.place.shared.PlaceController;

class CreatorFactoryFileUploadFieldLike implements CreatorFactory {
  @Override
  public ComponentCreator<?, ?> creatorFactory(Component component, UIDataModel uiDataModel, UIManagerEventBus eventBus, ComponentStore componentStore, ComponentModel<?, ?> componentModel, PlaceController placeController, Class<?> parentArchetypeImplClass) {
    // The data model comes second in the argument list, before the event bus, and the grid flag
    // comes from isInGrid on the parent archetype class.
    return new FileUploadFieldCreator(componentStore, uiDataModel, eventBus, (ComponentModel) componentModel, ComponentCreatorFactory.isInGrid(parentArchetypeImplClass));
  }
}
