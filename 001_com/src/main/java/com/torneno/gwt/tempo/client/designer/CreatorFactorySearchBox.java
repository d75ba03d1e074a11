/*
 * Public factory that creates a SearchBoxCreator from the caller's component model, store and
 * event bus; the remaining arguments are not passed on.
 */
package com.torneno.gwt.tempo.client.designer;

import com.torneno.uidesigner.conf.Component;
import com.google.gwt.place.shared.PlaceController;

public class CreatorFactorySearchBox implements CreatorFactory {
  @Override
  public ComponentCreator<?, ?> creatorFactory(
      Component componentConf,
      UIDataModel uiDataModel,
      UIManagerEventBus eventBus,
      ComponentStore componentStore,
      ComponentModel<?, ?> componentModel,
      PlaceController placeController,
      Class<?> parentType) {
    return new SearchBoxCreator(componentStore, eventBus,
        (ComponentModel) componentModel);
  }
}
