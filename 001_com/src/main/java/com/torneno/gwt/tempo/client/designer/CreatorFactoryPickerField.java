/*
 * Returns a PickerFieldCreator from the pickerfield package, built from the caller's component
 * model together with the store, the event bus and the grid flag.
 */
package com.torneno.gwt.tempo.client.designer;

import com.torneno.gwt.tempo.client.designer.pickerfield.PickerFieldCreator;
import com.torneno.uidesigner.conf.Component;
import com.google.gwt.place.shared.PlaceController;

class CreatorFactoryPickerField implements CreatorFactory {

  @Override
  public ComponentCreator<?, ?> creatorFactory(
      Component componentConf,
      UIDataModel uiDataModel,
      UIManagerEventBus eventBus,
      ComponentStore componentStore,
      ComponentModel<?, ?> componentModel,
      PlaceController placeController,
      Class<?> parentType) {
    // The grid flag comes from ComponentCreatorFactory.isInGrid applied to the parent's class.
    return new PickerFieldCreator(componentStore, eventBus,
        (ComponentModel) componentModel, ComponentCreatorFactory.isInGrid(parentType));
  }
}
