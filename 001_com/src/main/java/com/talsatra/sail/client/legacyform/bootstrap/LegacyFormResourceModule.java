/*
 * Overrides the base module's place-controller binding to build a CustomPlaceController on the
 * injected event bus. @Singleton makes the injector return that one controller both to the form
 * view and to loadForm.
 */
package com.talsatra.sail.client.legacyform.bootstrap;

import com.torneno.gwt.global.client.AbstractSailResourceModule;
import com.torneno.gwt.global.client.CustomPlaceController;
import com.google.gwt.place.shared.PlaceController;
import com.google.inject.Provides;
import com.google.inject.Singleton;
import com.google.web.bindery.event.shared.EventBus;

public class LegacyFormResourceModule extends AbstractSailResourceModule {
  
  @Override
  @Provides @Singleton
  protected PlaceController getPlaceController(EventBus eventBus) {
    return new CustomPlaceController(eventBus);
  }
  
}
