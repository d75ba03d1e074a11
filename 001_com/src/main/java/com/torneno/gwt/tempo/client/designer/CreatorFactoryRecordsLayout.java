/*
 * Public factory that returns a RecordsLayoutCreator from the records package, built from the
 * caller's component model, store and event bus, plus the place controller.
 */
package com.torneno.gwt.tempo.client.designer;

import com.torneno.gwt.tempo.client.records.RecordsLayoutCreator;
import com.torneno.uidesigner.conf.Component;
import com.google.gwt.place.shared.PlaceController;

public class CreatorFactoryRecordsLayout implements CreatorFactory {

  @Override
  public ComponentCreator<?, ?> creatorFactory(
      Component componentConf,
      UIDataModel uiDataModel,
      UIManagerEventBus eventBus,
      ComponentStore componentStore,
      ComponentModel<?, ?> componentModel,
      PlaceController placeController,
      Class<?> parentType) {
    // The place controller is the fourth argument, after the model.
    return new RecordsLayoutCreator(componentStore, eventBus,
            (ComponentModel) componentModel, placeController);
  }
}
