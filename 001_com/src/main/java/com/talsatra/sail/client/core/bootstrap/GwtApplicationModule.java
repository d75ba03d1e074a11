/*
 * Gin module that supplies shared client singletons: one resettable event bus exposed under both
 * EventBus types, application name, user display name and admin flag read from AppConfig, the
 * GWTSystem instance, a history handler and the locale's date formats. Each @Singleton provider
 * runs at most once per injector, so later AppConfig changes are not seen by injected values.
 */
package com.talsatra.sail.client.core.bootstrap;

import com.talsatra.sail.client.history.TalsatraHistorian;
import com.torneno.gwt.modules.client.SafeResettableEventBus;
import com.torneno.gwt.tempo.client.RelativeTimeFormat;
import com.torneno.gwt.ui.GWTSystem;
import com.torneno.gwt.utils.AppConfig;
import com.google.gwt.event.shared.EventBus;
import com.google.gwt.event.shared.SimpleEventBus;
import com.google.gwt.i18n.client.DateTimeFormatInfo;
import com.google.gwt.i18n.client.LocaleInfo;
import com.google.gwt.inject.client.AbstractGinModule;
import com.google.gwt.place.shared.PlaceHistoryHandler;
import com.google.gwt.place.shared.PlaceHistoryMapper;
import com.google.inject.Provides;
import com.google.inject.Singleton;
import com.google.inject.name.Named;

/**
 * This module installs providers for dependencies shared by the GWT application.
 */
public class GwtApplicationModule extends AbstractGinModule
{
    @Override
    protected void configure()
    {
        // RelativeTimeFormat gets one shared instance per injector.
        bind(RelativeTimeFormat.class).in(Singleton.class);
    }

    @Provides
    @Singleton
    protected final EventBus provideEventBus()
    {
        // A SimpleEventBus wrapped in SafeResettableEventBus; as a singleton, every injection of
        // EventBus gets this same wrapper.
        return new SafeResettableEventBus(new SimpleEventBus());
    }

    @Provides
    @Singleton
    protected final com.google.web.bindery.event.shared.EventBus provideWebBinderyEventBus(final EventBus eventBus)
    {
        // Returns the same object, so handlers added through either type share one bus; this works
        // because the GWT EventBus extends the web bindery EventBus.
        return eventBus;
    }

    @Provides
    @Singleton
    @Named("applicationName")
    protected final String getApplicationName()
    {
        // Each named value calls AppConfig.create() separately, once per injector.
        return AppConfig.create().getAppName();
    }

    @Provides
    @Singleton
    @Named("userDisplayName")
    protected final String getUserDisplayName()
    {
        return AppConfig.create().getUserDisplayName();
    }

    @Provides
    @Singleton
    @Named("isSystemAdmin")
    protected final boolean isUserSystemAdmin()
    {
        return AppConfig.create().isSystemAdmin();
    }

    @Provides
    @Singleton
    protected final GWTSystem provideGWTSystem()
    {
        // Exposes the GWTSystem.get() instance, so injected code and static callers share one
        // system object.
        return GWTSystem.get();
    }


    /**
     * The default History Handler for the app.
     */
    @Provides
    @Singleton
    protected final PlaceHistoryHandler providePlaceHistoryHandler(final PlaceHistoryMapper mapper)
    {
        // Wraps the generated mapper so tokens pass through RedirectingPlaceHistoryMapper first; the
        // application's historian reads and writes the tokens (URL paths in Tempo).
        return new PlaceHistoryHandler(new RedirectingPlaceHistoryMapper(mapper), TalsatraHistorian.get());
    }

    @Provides
    @Singleton
    protected final DateTimeFormatInfo provideDateTimeFormatInfo()
    {
        // Read from the current locale when first requested and then cached for the injector's
        // lifetime.
        return LocaleInfo.getCurrentLocale().getDateTimeFormatInfo();
    }
}
