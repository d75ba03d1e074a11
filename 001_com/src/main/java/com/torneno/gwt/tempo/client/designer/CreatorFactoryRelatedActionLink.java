/*
 * Builds a RelatedActionLinkCreator around a fresh ComponentModelImpl that pairs the data model
 * with the configuration cast to RelatedActionLink, and passes the place controller after it.
 */
package com.torneno.gwt.tempo.client.designer;

import com.torneno.gwt.tempo.client.designer.link.RelatedActionLinkCreator;
import com.torneno.type.cdt.RelatedActionLink;
import com.torneno.uidesigner.conf.Component;
import com.google.gwt.place.shared.PlaceController;

class CreatorFactoryRelatedActionLink implements CreatorFactory {

  @Override
  public ComponentCreator<?, ?> creatorFactory(
        Component componentConf,
        UIDataModel uiDataModel,
        UIManagerEventBus eventBus,
        ComponentStore componentStore,
        ComponentModel<?, ?> componentModel,
        PlaceController placeController,
        Class<?> parentType) {
      // The cast throws ClassCastException if the configuration is another Component type; this
      // creator gets the model built here rather than the caller's model.
      return new RelatedActionLinkCreator(componentStore, eventBus,
          new ComponentModelImpl<>(uiDataModel,
              (RelatedActionLink) componentConf),
          placeController);
    }
}
