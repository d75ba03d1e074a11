/*
 * Returns a HierarchyFieldCreator for hierarchy fields, built from the store, event bus and given
 * model.
 */
package com.torneno.gwt.tempo.client.designer;

import com.torneno.gwt.tempo.client.designer.hierarchy.HierarchyFieldCreator;
import com.torneno.uidesigner.conf.Component;
import com.google.gwt.place.shared.PlaceController;

class CreatorFactoryHierarchyField implements CreatorFactory {
  @Override
  public ComponentCreator<?, ?> creatorFactory(Component component, UIDataModel uiDataModel, UIManagerEventBus eventBus, ComponentStore componentStore, ComponentModel<?, ?> componentModel, PlaceController placeController, Class<?> parentArchetypeImplClass) {
    // This creator is the same whatever the parent, whereas the node factory picks a different
    // creator depending on the parent's archetype class.
    return new HierarchyFieldCreator(componentStore, eventBus, (ComponentModel) componentModel);
  }
}
