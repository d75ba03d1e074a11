/*
 * Obtains a dynamic link creator by asking a new DynamicLinkCreatorFactory for one, giving it a
 * model built from the data model and the component.
 */
package com.torneno.gwt.tempo.client.designer;

import com.torneno.type.cdt.DynamicLink;
import com.torneno.uidesigner.conf.Component;
import com.google.gwt.place.shared.PlaceController;

class CreatorFactoryDynamicLink implements CreatorFactory {

  @Override
  public ComponentCreator<?, ?> creatorFactory(Component component, UIDataModel uiDataModel, UIManagerEventBus eventBus, ComponentStore componentStore, ComponentModel<?, ?> componentModel, PlaceController placeController, Class<?> parentArchetypeImplClass) {
    // A fresh factory is made on every call and its getCreator makes the choice of creator; the
    // component must be a DynamicLink.
    return new DynamicLinkCreatorFactory(componentStore, eventBus).getCreator(new ComponentModelImpl<>(uiDataModel, (DynamicLink) component));
  }
}
