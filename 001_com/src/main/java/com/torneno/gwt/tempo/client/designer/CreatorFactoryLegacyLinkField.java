/*
 * Produces a LegacyLinkFieldCreator that works from the component model handed in by the caller
 * rather than building a new one from the configuration.
 */
package com.torneno.gwt.tempo.client.designer;

import com.torneno.uidesigner.conf.Component;
import com.google.gwt.place.shared.PlaceController;

class CreatorFactoryLegacyLinkField implements CreatorFactory {

  @Override
  public ComponentCreator<?, ?> creatorFactory(
        Component componentConf,
        UIDataModel uiDataModel,
        UIManagerEventBus eventBus,
        ComponentStore componentStore,
        ComponentModel<?, ?> componentModel,
        PlaceController placeController,
        Class<?> parentType) {
      // Unlike the grid-aware field factories, this creator gets no flag derived from the parent
      // type.
      return new LegacyLinkFieldCreator(componentStore, eventBus,
          (ComponentModel) componentModel);
    }
}
