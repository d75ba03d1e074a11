/*
 * Builds a UserSummaryLayoutCreator from the component store, event bus and model, ignoring every
 * other argument.
 */
package com.torneno.gwt.tempo.client.designer;

import com.torneno.uidesigner.conf.Component;
import com.google.gwt.place.shared.PlaceController;

class CreatorFactoryUserSummaryLayout implements CreatorFactory {
  @Override
  @SuppressWarnings("unchecked")
  public ComponentCreator<?, ?> creatorFactory(Component config, UIDataModel uiDataModel, UIManagerEventBus eventBus,
      ComponentStore componentStore, ComponentModel<?, ?> componentModel, PlaceController placeController,
      Class<?> parentClass) {
    // Casting to raw ComponentModel drops the wildcards so the constructor accepts the model. The
    // warning is suppressed above.
    return new UserSummaryLayoutCreator(componentStore, eventBus, (ComponentModel) componentModel);
  }
}
