/*
 * Builds a checkbox group creator from the raw component instead of the supplied model, wrapping
 * the component with the data model in a fresh ComponentModelImpl.
 */
package com.torneno.gwt.tempo.client.designer;

import com.torneno.type.cdt.CheckboxField;
import com.torneno.uidesigner.conf.Component;
import com.google.gwt.place.shared.PlaceController;

class CreatorFactoryCheckboxField implements CreatorFactory {
  @Override
  public ComponentCreator<?, ?> creatorFactory(Component component, UIDataModel uiDataModel, UIManagerEventBus eventBus, ComponentStore componentStore, ComponentModel<?, ?> componentModel, PlaceController placeController, Class<?> parentArchetypeImplClass) {
    // The component must be a CheckboxField or the cast throws; the in-grid flag comes from
    // ComponentCreatorFactory.isInGrid applied to the parent's archetype class.
    return new CheckboxGroupFieldCreator(componentStore, eventBus, new ComponentModelImpl(uiDataModel, (CheckboxField) component), ComponentCreatorFactory.isInGrid(parentArchetypeImplClass));
  }
}
