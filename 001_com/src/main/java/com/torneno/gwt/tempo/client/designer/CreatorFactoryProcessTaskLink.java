/*
 * Builds a ProcessTaskLinkCreator over a fresh ComponentModelImpl that pairs the data model with
 * the configuration cast to ProcessTaskLink.
 */
package com.torneno.gwt.tempo.client.designer;

import com.torneno.gwt.tempo.client.designer.link.ProcessTaskLinkCreator;
import com.torneno.type.cdt.ProcessTaskLink;
import com.torneno.uidesigner.conf.Component;
import com.google.gwt.place.shared.PlaceController;

class CreatorFactoryProcessTaskLink implements CreatorFactory {

  @Override
  public ComponentCreator<?, ?> creatorFactory(
        Component componentConf,
        UIDataModel uiDataModel,
        UIManagerEventBus eventBus,
        ComponentStore componentStore,
        ComponentModel<?, ?> componentModel,
        PlaceController placeController,
        Class<?> parentType) {
      // The argument order differs from the other link factories: the place controller comes
      // first, then the store and event bus, then the model; a configuration that is not a
      // ProcessTaskLink throws ClassCastException at the cast.
      return new ProcessTaskLinkCreator(placeController,
        componentStore,
        eventBus,
        new ComponentModelImpl<>(uiDataModel, (ProcessTaskLink) componentConf));
    }
}
