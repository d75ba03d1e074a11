/*
 * Replaces the base resource module's place controller provider with one that returns a single
 * GwtBridgePlaceController on the shared event bus.
 */
package com.torneno.gwt.bridge;

import com.torneno.gwt.global.client.AbstractSailResourceModule;
import com.google.gwt.place.shared.PlaceController;
import com.google.inject.Provides;
import com.google.inject.Singleton;
import com.google.web.bindery.event.shared.EventBus;

public class GwtBridgeResourceModule extends AbstractSailResourceModule {

    @Override
    @Provides
    @Singleton
    protected PlaceController getPlaceController(EventBus eventBus) {
        return new GwtBridgePlaceController(eventBus);
    }

}
