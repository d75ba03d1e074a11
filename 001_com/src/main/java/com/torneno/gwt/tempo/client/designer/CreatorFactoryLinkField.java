/*
 * Wraps the caller's existing component model in a LinkFieldCreator together with the store and
 * event bus, using a raw cast so the wildcard-typed model fits the creator's constructor.
 */
package com.torneno.gwt.tempo.client.designer;

import com.torneno.uidesigner.conf.Component;
import com.google.gwt.place.shared.PlaceController;

class CreatorFactoryLinkField implements CreatorFactory {

  @Override
  public ComponentCreator<?, ?> creatorFactory(
        Component componentConf,
        UIDataModel uiDataModel,
        UIManagerEventBus eventBus,
        ComponentStore componentStore,
        ComponentModel<?, ?> componentModel,
        PlaceController placeController,
        Class<?> parentType) {
      return new LinkFieldCreator(componentStore, eventBus,
          (ComponentModel) componentModel);
    }
}
