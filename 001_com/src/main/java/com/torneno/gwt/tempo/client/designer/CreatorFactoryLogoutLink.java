/*
 * Builds a LogoutLinkCreator around a new ComponentModelImpl made from the data model and the
 * configuration cast to LogoutLink.
 */
package com.torneno.gwt.tempo.client.designer;

import com.torneno.gwt.tempo.client.designer.link.LogoutLinkCreator;
import com.torneno.type.cdt.LogoutLink;
import com.torneno.uidesigner.conf.Component;
import com.google.gwt.place.shared.PlaceController;

class CreatorFactoryLogoutLink implements CreatorFactory {

  @Override
  public ComponentCreator<?, ?> creatorFactory(
        Component componentConf,
        UIDataModel uiDataModel,
        UIManagerEventBus eventBus,
        ComponentStore componentStore,
        ComponentModel<?, ?> componentModel,
        PlaceController placeController,
        Class<?> parentType) {
      // A configuration that is not a LogoutLink fails at the cast with ClassCastException; the
      // model built here is handed over instead of the caller's model.
      return new LogoutLinkCreator(componentStore, eventBus,
          new ComponentModelImpl<>(uiDataModel,
              (LogoutLink) componentConf));
    }
}
