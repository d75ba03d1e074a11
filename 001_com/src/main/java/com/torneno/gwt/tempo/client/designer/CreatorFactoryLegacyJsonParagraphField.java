/*
 * Maps a component onto a TextAreaFieldCreator, the same creator the paragraph field factory uses,
 * and reuses the model the caller already built.
 */
package com.torneno.gwt.tempo.client.designer;

import com.torneno.uidesigner.conf.Component;
import com.google.gwt.place.shared.PlaceController;

class CreatorFactoryLegacyJsonParagraphField implements CreatorFactory {
  @Override
  public ComponentCreator<?, ?> creatorFactory(
      Component config,
      UIDataModel uiDataModel,
      UIManagerEventBus eventBus,
      ComponentStore store,
      ComponentModel<?, ?> componentModel,
      PlaceController placeController,
      Class<?> parentClass) {
    // The raw cast lets the wildcard-typed model fit the creator's generic parameters, and
    // isInGrid on the parent type supplies the grid flag.
    return new TextAreaFieldCreator<>(store, eventBus, (ComponentModel) componentModel, ComponentCreatorFactory.isInGrid(parentClass));
  }
}
