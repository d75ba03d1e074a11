/*
 * Builds a TempoNewsEntryLinkCreator that receives the place controller and a freshly built model,
 * instead of the model passed in.
 */
package com.torneno.gwt.tempo.client.designer;

import com.torneno.gwt.tempo.client.designer.link.TempoNewsEntryLinkCreator;
import com.torneno.type.cdt.TempoNewsEntryLink;
import com.torneno.uidesigner.conf.Component;
import com.google.gwt.place.shared.PlaceController;

class CreatorFactoryTempoNewsEntryLink implements CreatorFactory {
  @Override
  public ComponentCreator<?, ?> creatorFactory(Component config, UIDataModel uiDataModel, UIManagerEventBus eventBus,
      ComponentStore componentStore, ComponentModel<?, ?> componentModelRaw, PlaceController placeController,
      Class<?> parentClass) {
    // The config must be a TempoNewsEntryLink or this cast throws ClassCastException. It is paired
    // with the data model in a new ComponentModelImpl, while componentModelRaw and parentClass are
    // ignored.
    return new TempoNewsEntryLinkCreator(placeController, componentStore, eventBus,
        new ComponentModelImpl<>(uiDataModel, (TempoNewsEntryLink) config));
  }
}
