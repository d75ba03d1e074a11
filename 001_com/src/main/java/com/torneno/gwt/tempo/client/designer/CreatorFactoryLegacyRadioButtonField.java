/*
 * Builds a LegacyRadioButtonGroupFieldCreator whose model is created fresh from the data model and
 * the configuration, rather than taken from the caller.
 */
package com.torneno.gwt.tempo.client.designer;

import com.torneno.gwt.tempo.client.designer.radio.radiobutton.LegacyRadioButtonGroupFieldCreator;
import com.torneno.uidesigner.conf.Component;
import com.torneno.uidesigner.conf.LegacyRadioButtonField;
import com.google.gwt.place.shared.PlaceController;

class CreatorFactoryLegacyRadioButtonField implements CreatorFactory {

  @Override
  public ComponentCreator<?, ?> creatorFactory(
        Component componentConf,
        UIDataModel uiDataModel,
        UIManagerEventBus eventBus,
        ComponentStore componentStore,
        ComponentModel<?, ?> componentModel,
        PlaceController placeController,
        Class<?> parentType) {
      // The configuration must be a LegacyRadioButtonField; any other Component type makes the
      // cast throw ClassCastException before a creator exists.
      return new LegacyRadioButtonGroupFieldCreator(componentStore, eventBus,
          new ComponentModelImpl<>(uiDataModel,
              (LegacyRadioButtonField) componentConf));
    }
}
