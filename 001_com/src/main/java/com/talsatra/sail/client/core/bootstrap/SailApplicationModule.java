/*
 * Keeps the parent module's bindings and adds one, so that PlaceHistoryMapper resolves to a single
 * shared RedirectingPlaceHistoryMapper instance.
 */
package com.talsatra.sail.client.core.bootstrap;

import com.google.gwt.place.shared.PlaceHistoryMapper;
import com.google.inject.Singleton;

public class SailApplicationModule extends GwtApplicationModule {

    @Override
    protected void configure() {
        super.configure();
        bind(PlaceHistoryMapper.class).to(RedirectingPlaceHistoryMapper.class).in(Singleton.class);
    }
}
