/*
 * Creates a CustomLinkCreator for custom link components, wiring in a history mapper and a
 * download link manager as well as the usual store, bus, model and place controller.
 */
package com.torneno.gwt.tempo.client.designer;

import com.torneno.gwt.tempo.client.designer.link.CustomLinkCreator;
import com.torneno.gwt.tempo.client.designer.link.DownloadLinkManager;
import com.torneno.uidesigner.conf.Component;
import com.google.gwt.place.shared.PlaceController;
import com.google.gwt.place.shared.PlaceHistoryMapper;

/**
 * Its method takes two more parameters than CreatorFactory's, so the class is not a CreatorFactory
 * and callers must invoke it directly with those dependencies.
 */
class CreatorFactoryCustomLink {

  public ComponentCreator<?, ?> creatorFactory(Component component, UIDataModel uiDataModel, UIManagerEventBus eventBus, ComponentStore componentStore, ComponentModel<?, ?> componentModel, PlaceController placeController, Class<?> parentArchetypeImplClass, PlaceHistoryMapper historyMapper, DownloadLinkManager downloadLinkManager) {
    return new CustomLinkCreator(componentStore, eventBus, (ComponentModel) componentModel, historyMapper, downloadLinkManager, placeController);
  }

}
