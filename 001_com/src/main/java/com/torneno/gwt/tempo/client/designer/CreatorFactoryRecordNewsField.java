/*
 * Creates a RecordNewsFieldCreator from the component model the caller already built, along with
 * the store and event bus, passing that model through a raw cast.
 */
package com.torneno.gwt.tempo.client.designer;

import com.torneno.uidesigner.conf.Component;
import com.google.gwt.place.shared.PlaceController;

class CreatorFactoryRecordNewsField implements CreatorFactory {

  @Override
  public ComponentCreator<?, ?> creatorFactory(
      Component componentConf,
      UIDataModel uiDataModel,
      UIManagerEventBus eventBus,
      ComponentStore componentStore,
      ComponentModel<?, ?> componentModel,
      PlaceController placeController,
      Class<?> parentType) {
    return new RecordNewsFieldCreator(componentStore, eventBus,
        (ComponentModel) componentModel);
  }
}
