/*
 * Returns a RichTextDisplayFieldCreator for the caller's component model, with the store, the
 * event bus and the grid flag from isInGrid on the parent type.
 */
package com.torneno.gwt.tempo.client.designer;

import com.torneno.uidesigner.conf.Component;
import com.google.gwt.place.shared.PlaceController;

class CreatorFactoryRichTextDisplayField implements CreatorFactory {

  @Override
  public ComponentCreator<?, ?> creatorFactory(
        Component componentConf,
        UIDataModel uiDataModel,
        UIManagerEventBus eventBus,
        ComponentStore componentStore,
        ComponentModel<?, ?> componentModel,
        PlaceController placeController,
        Class<?> parentType) {
      // The model goes through a raw cast so its wildcard types fit the creator.
      return new RichTextDisplayFieldCreator(componentStore, eventBus, (ComponentModel) componentModel,
          ComponentCreatorFactory.isInGrid(parentType));
    }
}
