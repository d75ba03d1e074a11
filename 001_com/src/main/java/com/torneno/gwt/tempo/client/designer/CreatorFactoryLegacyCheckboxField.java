/*
 * Builds a legacy checkbox group creator from the raw component, wrapped with the data model in a
 * new ComponentModelImpl.
 */
package com.torneno.gwt.tempo.client.designer;

import com.torneno.uidesigner.conf.Component;
import com.torneno.uidesigner.conf.LegacyCheckboxField;
import com.google.gwt.place.shared.PlaceController;

class CreatorFactoryLegacyCheckboxField implements CreatorFactory {
  @Override
  public ComponentCreator<?, ?> creatorFactory(Component component, UIDataModel uiDataModel, UIManagerEventBus eventBus, ComponentStore componentStore, ComponentModel<?, ?> componentModel, PlaceController placeController, Class<?> parentArchetypeImplClass) {
    // The supplied model is not used here. The component must be a LegacyCheckboxField for the
    // cast to succeed, and no grid flag is passed.
    return new LegacyCheckboxGroupFieldCreator(componentStore, eventBus, new ComponentModelImpl<>(uiDataModel, (LegacyCheckboxField) component));
  }
}
