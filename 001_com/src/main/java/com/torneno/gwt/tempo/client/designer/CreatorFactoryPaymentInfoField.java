/*
 * Public factory that returns a PaymentInfoFieldComponentCreator for the caller's component model,
 * adding the store, the event bus and the result of isInGrid for the parent type.
 */
package com.torneno.gwt.tempo.client.designer;

import com.torneno.uidesigner.conf.Component;
import com.google.gwt.place.shared.PlaceController;

public class CreatorFactoryPaymentInfoField implements CreatorFactory {

  @Override
  public ComponentCreator<?, ?> creatorFactory(
      Component componentConf,
      UIDataModel uiDataModel,
      UIManagerEventBus eventBus,
      ComponentStore componentStore,
      ComponentModel<?, ?> componentModel,
      PlaceController placeController,
      Class<?> parentType) {
    // The raw cast drops the wildcard types of the supplied model.
    return new PaymentInfoFieldComponentCreator(componentStore, eventBus,
        (ComponentModel) componentModel, ComponentCreatorFactory.isInGrid(parentType));
  }
}
