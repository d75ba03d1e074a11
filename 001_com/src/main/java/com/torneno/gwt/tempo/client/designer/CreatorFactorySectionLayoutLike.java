/*
 * Creates a SectionLayoutCreator from the caller's component model, store and event bus, plus the
 * place controller, for whichever section-like configuration is routed to this factory.
 */
package com.torneno.gwt.tempo.client.designer;

import com.torneno.uidesigner.conf.Component;
import com.google.gwt.place.shared.PlaceController;

class CreatorFactorySectionLayoutLike implements CreatorFactory {

  @Override
  public ComponentCreator<?, ?> creatorFactory(
      Component componentConf,
      UIDataModel uiDataModel,
      UIManagerEventBus eventBus,
      ComponentStore componentStore,
      ComponentModel<?, ?> componentModel,
      PlaceController placeController,
      Class<?> parentType) {
    return new SectionLayoutCreator(componentStore, eventBus,
        (ComponentModel) componentModel, placeController);
  }
}
