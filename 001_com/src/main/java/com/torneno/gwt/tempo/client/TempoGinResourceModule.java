/*
 * Overrides the resource module's place controller provider so the injector shares one
 * `TempoCustomPlaceController`, built on the event bus, wherever a `PlaceController` is injected.
 */
package com.torneno.gwt.tempo.client;

import com.torneno.gwt.global.client.AbstractSailResourceModule;
import com.google.gwt.place.shared.PlaceController;
import com.google.inject.Provides;
import com.google.web.bindery.event.shared.EventBus;

import javax.inject.Singleton;

public class TempoGinResourceModule extends AbstractSailResourceModule {

    @Override
    @Provides @Singleton
    protected PlaceController getPlaceController(EventBus eventBus) {
        return new TempoCustomPlaceController(eventBus);
    }
}
