/*
 * Builds a dropdown field creator from the raw component, wrapping it with the data model in a new
 * ComponentModelImpl instead of using the supplied model.
 */
package com.torneno.gwt.tempo.client.designer;

import com.torneno.uidesigner.conf.Component;
import com.google.gwt.place.shared.PlaceController;

class CreatorFactoryDropdownField implements CreatorFactory {
  @Override
  public ComponentCreator<?, ?> creatorFactory(Component component, UIDataModel uiDataModel, UIManagerEventBus eventBus, ComponentStore componentStore, ComponentModel<?, ?> componentModel, PlaceController placeController, Class<?> parentArchetypeImplClass) {
    // Uses the nested DropdownFieldCreator of AbstractDropdownFieldLikeCreator. The component must
    // be a DropdownField or the cast fails, and isInGrid sets the grid flag.
    return new AbstractDropdownFieldLikeCreator.DropdownFieldCreator(componentStore, eventBus, new ComponentModelImpl<>(uiDataModel, (com.torneno.type.cdt.DropdownField) component), ComponentCreatorFactory.isInGrid(parentArchetypeImplClass));
  }
}
