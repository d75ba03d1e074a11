/*
 * Returns a FeedItemLayoutCreator for feed item layouts, built from the store, event bus and given
 * model.
 */
package com.torneno.gwt.tempo.client.designer;

import com.torneno.uidesigner.conf.Component;
import com.google.gwt.place.shared.PlaceController;

/**
 * This class is also public, so code outside the package can use it.
 */
public class CreatorFactoryFeedItemLayout implements CreatorFactory {
  @Override
  public ComponentCreator<?, ?> creatorFactory(Component component, UIDataModel uiDataModel, UIManagerEventBus eventBus, ComponentStore componentStore, ComponentModel<?, ?> componentModel, PlaceController placeController, Class<?> parentArchetypeImplClass) {
    return new FeedItemLayoutCreator(componentStore, eventBus, (ComponentModel) componentModel);
  }
}
