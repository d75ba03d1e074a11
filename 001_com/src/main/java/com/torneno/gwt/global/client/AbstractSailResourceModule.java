package com.torneno.gwt.global.client;

import com.torneno.gwt.http.client.CsrfSecurityProvider;
import com.torneno.gwt.http.client.SecurityProvider;
import com.google.gwt.core.client.Scheduler;
import com.google.gwt.i18n.client.LocaleInfo;
import com.google.gwt.inject.client.AbstractGinModule;
import com.google.gwt.place.shared.PlaceController;
import com.google.inject.Provides;
import com.google.inject.Singleton;
import com.google.inject.name.Named;
import com.google.web.bindery.event.shared.EventBus;

/**
 * Provides the resources of {@link ClientResourceFactory} other than the event bus and the place
 * history handler, which the application module provides. Subclasses choose the place controller:
 * they override {@link #getPlaceController(EventBus)} and mark it {@code @Provides @Singleton}
 * (it is not marked here, so it is bound only once).
 */
public abstract class AbstractSailResourceModule extends AbstractGinModule {

  /**
   * Nothing is bound here; every resource comes from a provider method.
   */
  @Override
  protected void configure() {
  }

  protected abstract PlaceController getPlaceController(EventBus eventBus);

  @Provides
  @Singleton
  SecurityProvider provideSecurityProvider(CsrfSecurityProvider securityProvider) {
    return securityProvider;
  }

  @Provides
  @Singleton
  Scheduler provideScheduler() {
    // The global scheduler, so injected code and code calling Scheduler.get() share one.
    return Scheduler.get();
  }

  @Provides
  @Singleton
  @Named("currentLocaleName")
  String provideCurrentLocaleName() {
    // Read once; the singleton keeps the locale that was current when it was first injected.
    return LocaleInfo.getCurrentLocale().getLocaleName();
  }
}
