/*
 * Builds a RadioButtonGroupFieldCreator whose model is created here from the data model and the
 * configuration, plus the grid flag for the parent type.
 */
package com.torneno.gwt.tempo.client.designer;

import com.torneno.gwt.tempo.client.designer.radio.radiobutton.RadioButtonGroupFieldCreator;
import com.torneno.type.cdt.RadioButtonField;
import com.torneno.uidesigner.conf.Component;
import com.google.gwt.place.shared.PlaceController;

class CreatorFactoryRadioButtonField implements CreatorFactory {

  @Override
  public ComponentCreator<?, ?> creatorFactory(
      Component componentConf,
      UIDataModel uiDataModel,
      UIManagerEventBus eventBus,
      ComponentStore componentStore,
      ComponentModel<?, ?> componentModel,
      PlaceController placeController,
      Class<?> parentType) {
    // The configuration must be a RadioButtonField; any other type makes the cast throw
    // ClassCastException before a creator is built.
    return new RadioButtonGroupFieldCreator(componentStore, eventBus,
        new ComponentModelImpl<>(uiDataModel,
        (RadioButtonField) componentConf), ComponentCreatorFactory.isInGrid(parentType));
  }
}
