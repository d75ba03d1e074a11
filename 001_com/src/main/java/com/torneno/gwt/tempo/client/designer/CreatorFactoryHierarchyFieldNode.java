/*
 * Chooses a creator for a hierarchy node from its parent: a column-hierarchy parent gets a
 * ColumnHierarchyNodeCreator and any other parent gets a TreeHierarchyNodeCreator.
 */
package com.torneno.gwt.tempo.client.designer;

import com.torneno.gwt.tempo.client.designer.hierarchy.column.ColumnHierarchyNodeCreator;
import com.torneno.gwt.tempo.client.designer.hierarchy.tree.TreeHierarchyNodeCreator;
import com.torneno.uidesigner.conf.Component;
import com.google.gwt.place.shared.PlaceController;

class CreatorFactoryHierarchyFieldNode implements CreatorFactory {
  @Override
  public ComponentCreator<?, ?> creatorFactory(Component component, UIDataModel uiDataModel, UIManagerEventBus eventBus, ComponentStore componentStore, ComponentModel<?, ?> componentModel, PlaceController placeController, Class<?> parentArchetypeImplClass) {
    // The comparison uses == on Class objects, so it matches exactly that class as loaded and not
    // its subclasses.
    if (parentArchetypeImplClass == ComponentCreatorFactory.COLUMN_HIERARCHY_FIELD_ARCHETYPE_IMPL_CLASS) {
      return new ColumnHierarchyNodeCreator(componentStore, eventBus, (ComponentModel) componentModel);
    }
    // Any other parent class, including null, falls through to the tree variant.
    return new TreeHierarchyNodeCreator(componentStore, eventBus, (ComponentModel) componentModel);
  }
}
