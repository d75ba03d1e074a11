/*
 * Builds a ProcessModelLinkCreator from a new model made of the data model and the configuration
 * cast to ProcessModelLink, and hands it the place controller.
 */
package com.torneno.gwt.tempo.client.designer;

import com.torneno.gwt.tempo.client.designer.link.ProcessModelLinkCreator;
import com.torneno.type.cdt.ProcessModelLink;
import com.torneno.uidesigner.conf.Component;
import com.google.gwt.place.shared.PlaceController;

class CreatorFactoryProcessModelLink implements CreatorFactory {

  @Override
  public ComponentCreator<?, ?> creatorFactory(
        Component componentConf,
        UIDataModel uiDataModel,
        UIManagerEventBus eventBus,
        ComponentStore componentStore,
        ComponentModel<?, ?> componentModel,
        PlaceController placeController,
        Class<?> parentType) {
      // The place controller is the last constructor argument here, whereas the process task link
      // factory passes it first.
      return new ProcessModelLinkCreator(componentStore, eventBus,
          new ComponentModelImpl<>(uiDataModel,
              (ProcessModelLink) componentConf),
          placeController);
    }
}
