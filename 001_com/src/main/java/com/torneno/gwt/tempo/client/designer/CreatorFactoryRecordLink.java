/*
 * Builds a RecordLinkCreator over a new ComponentModelImpl made from the data model and the
 * configuration cast to RecordLink, then passes the place controller last.
 */
package com.torneno.gwt.tempo.client.designer;

import com.torneno.gwt.tempo.client.designer.link.RecordLinkCreator;
import com.torneno.type.cdt.RecordLink;
import com.torneno.uidesigner.conf.Component;
import com.google.gwt.place.shared.PlaceController;

class CreatorFactoryRecordLink implements CreatorFactory {

  @Override
  public ComponentCreator<?, ?> creatorFactory(
        Component componentConf,
        UIDataModel uiDataModel,
        UIManagerEventBus eventBus,
        ComponentStore componentStore,
        ComponentModel<?, ?> componentModel,
        PlaceController placeController,
        Class<?> parentType) {
      // A configuration of any other type throws ClassCastException at the cast.
      return new RecordLinkCreator(componentStore, eventBus,
          new ComponentModelImpl<>(uiDataModel, (RecordLink) componentConf),
          placeController);
    }
}
