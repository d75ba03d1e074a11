/*
 * Creates the barcode field creator from the store, the event bus and the model, and tells it
 * whether the parent class places it in a grid.
 */
package com.torneno.gwt.tempo.client.designer;

import com.torneno.uidesigner.conf.Component;
import com.google.gwt.place.shared.PlaceController;

class CreatorFactoryBarcodeField implements CreatorFactory {

  @Override
  public ComponentCreator<?, ?> creatorFactory(
      final Component config,
      final UIDataModel uiDataModel,
      final UIManagerEventBus eventBus,
      final ComponentStore store,
      final ComponentModel<?, ?> model,
      final PlaceController placeController,
      final Class<?> parentClass) {
    // The raw ComponentModel cast accepts a model of any type without a generic check.
    return new BarcodeDataFieldCreator(store, eventBus, (ComponentModel) model, ComponentCreatorFactory.isInGrid(parentClass));
  }

}
