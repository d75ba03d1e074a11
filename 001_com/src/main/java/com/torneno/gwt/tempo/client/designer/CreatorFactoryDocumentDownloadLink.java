/*
 * Supplies a DocumentDownloadLinkCreator for document download links, built from the store, event
 * bus and given model.
 */
package com.torneno.gwt.tempo.client.designer;

import com.torneno.gwt.tempo.client.designer.link.DocumentDownloadLinkCreator;
import com.torneno.uidesigner.conf.Component;
import com.google.gwt.place.shared.PlaceController;

class CreatorFactoryDocumentDownloadLink implements CreatorFactory {

  @Override
  public ComponentCreator<?, ?> creatorFactory(Component component, UIDataModel uiDataModel, UIManagerEventBus eventBus, ComponentStore componentStore, ComponentModel<?, ?> componentModel, PlaceController placeController, Class<?> parentArchetypeImplClass) {
    // Unlike the custom link factory, this one passes no place controller and no download link
    // manager.
    return new DocumentDownloadLinkCreator(componentStore, eventBus, (ComponentModel) componentModel);
  }
}
