/*
 * Returns a FeedItemContainerCreator for feed item containers, built from the store, event bus and
 * given model.
 */
package com.torneno.gwt.tempo.client.designer;

import com.torneno.uidesigner.conf.Component;
import com.google.gwt.place.shared.PlaceController;

/**
 * Unlike most factories in this package, this class is public, so code outside the package can
 * refer to it.
 */
public class CreatorFactoryFeedItemContainer implements CreatorFactory {
  @Override
  public ComponentCreator<?, ?> creatorFactory(Component component, UIDataModel uiDataModel, UIManagerEventBus eventBus, ComponentStore componentStore, ComponentModel<?, ?> componentModel, PlaceController placeController, Class<?> parentArchetypeImplClass) {
    return new FeedItemContainerCreator(componentStore, eventBus, (ComponentModel) componentModel);
  }
}
