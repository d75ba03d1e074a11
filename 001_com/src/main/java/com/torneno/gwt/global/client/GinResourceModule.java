package com.torneno.gwt.global.client;

import com.google.gwt.place.shared.PlaceController;
import com.google.inject.Provides;
import com.google.inject.Singleton;
import com.google.web.bindery.event.shared.EventBus;

/**
 * The resource module with the default place controller, {@link CustomPlaceController}.
 */
public class GinResourceModule extends AbstractSailResourceModule {

  @Override
  @Provides
  @Singleton
  protected PlaceController getPlaceController(EventBus eventBus) {
    return new CustomPlaceController(eventBus);
  }
}
