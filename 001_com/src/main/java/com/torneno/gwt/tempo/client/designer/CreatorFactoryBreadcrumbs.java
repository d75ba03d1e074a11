/*
 * Supplies a BreadcrumbsCreator for breadcrumb components, reusing the given model as it is.
 */
package com.torneno.gwt.tempo.client.designer;

import com.torneno.uidesigner.conf.Component;
import com.google.gwt.place.shared.PlaceController;

class CreatorFactoryBreadcrumbs implements CreatorFactory {

  @Override
  public ComponentCreator<?, ?> creatorFactory(Component component, UIDataModel uiDataModel, UIManagerEventBus eventBus, ComponentStore componentStore, ComponentModel<?, ?> componentModel, PlaceController placeController, Class<?> parentArchetypeImplClass) {
    // Unlike most factories here, this one also forwards the place controller, so the creator
    // receives GWT place navigation alongside the store, bus and model.
    return new BreadcrumbsCreator(componentStore, eventBus, (ComponentModel) componentModel, placeController);
  }
}
