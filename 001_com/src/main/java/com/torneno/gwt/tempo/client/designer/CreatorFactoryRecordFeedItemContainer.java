/*
 * Public factory that wraps the caller's component model in a RecordFeedItemContainerCreator from
 * the records package, together with the store and event bus.
 */
package com.torneno.gwt.tempo.client.designer;

import com.torneno.gwt.tempo.client.records.RecordFeedItemContainerCreator;
import com.torneno.uidesigner.conf.Component;
import com.google.gwt.place.shared.PlaceController;

public class CreatorFactoryRecordFeedItemContainer implements CreatorFactory {

  @Override
  public ComponentCreator<?, ?> creatorFactory(
      Component componentConf,
      UIDataModel uiDataModel,
      UIManagerEventBus eventBus,
      ComponentStore componentStore,
      ComponentModel<?, ?> componentModel,
      PlaceController placeController,
      Class<?> parentType) {
    // This creator receives no grid flag and no place controller.
    return new RecordFeedItemContainerCreator(componentStore, eventBus,
            (ComponentModel) componentModel);
  }
}
