/*
 * Builds a RecordFeedItemLayoutCreator from the caller's model, store and event bus, plus a
 * PlaceHistoryMapper and the PlaceController.
 */
package com.torneno.gwt.tempo.client.designer;

import com.torneno.gwt.tempo.client.records.RecordFeedItemLayoutCreator;
import com.torneno.uidesigner.conf.Component;
import com.google.gwt.place.shared.PlaceController;
import com.google.gwt.place.shared.PlaceHistoryMapper;

/**
 * The class does not implement CreatorFactory, because its method takes an extra
 * PlaceHistoryMapper argument, so callers must invoke it directly rather than through that
 * interface.
 */
public class CreatorFactoryRecordFeedItemLayout{

  public ComponentCreator<?, ?> creatorFactory(Component componentConf, UIDataModel uiDataModel,
      UIManagerEventBus eventBus, ComponentStore componentStore,
      ComponentModel<?, ?> componentModel, PlaceController placeController, Class<?> parentType,
      PlaceHistoryMapper placeHistoryMapper) {
    return new RecordFeedItemLayoutCreator(componentStore, eventBus,
        (ComponentModel) componentModel,
        placeHistoryMapper, placeController);
  }
}
