/*
 * Builds a legacy dropdown creator from the raw component, wrapped with the data model in a new
 * ComponentModelImpl.
 */
package com.torneno.gwt.tempo.client.designer;

import com.torneno.uidesigner.conf.Component;
import com.torneno.uidesigner.conf.LegacyDropdownField;
import com.google.gwt.place.shared.PlaceController;

class CreatorFactoryLegacyDropdownField implements CreatorFactory {
  @Override
  public ComponentCreator<?, ?> creatorFactory(Component component, UIDataModel uiDataModel, UIManagerEventBus eventBus, ComponentStore componentStore, ComponentModel<?, ?> componentModel, PlaceController placeController, Class<?> parentArchetypeImplClass) {
    // The supplied model is not used here. The component must be a LegacyDropdownField for the
    // cast to succeed, and no grid flag is passed.
    return new LegacyDropdownFieldCreator(componentStore, eventBus, new ComponentModelImpl<>(uiDataModel, (LegacyDropdownField) component));
  }
}
