/*
 * Declares the one hook that turns a component configuration, its model and its parent class into
 * a component creator.
 */
package com.torneno.gwt.tempo.client.designer;

import com.torneno.uidesigner.conf.Component;
import com.google.gwt.place.shared.PlaceController;

public interface CreatorFactory {
  ComponentCreator<?, ?> creatorFactory(Component config, UIDataModel uiDataModel, UIManagerEventBus eventBus, ComponentStore store,
      ComponentModel<?, ?> model, PlaceController placeController, Class<?> parentClass);
}
