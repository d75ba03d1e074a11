/*
 * Declares the getters an injector exposes for client-wide services: the event bus, place
 * handling, the scheduler, the security provider, local storage, the status indicator and the
 * current locale name.
 */
package com.torneno.gwt.global.client;

import com.talsatra.gwt.storage.LocalStorage;
import com.torneno.gwt.http.client.SecurityProvider;
import com.google.gwt.core.client.Scheduler;
import com.google.gwt.event.shared.EventBus;
import com.google.gwt.place.shared.PlaceController;
import com.google.gwt.place.shared.PlaceHistoryHandler;
import com.google.inject.name.Named;

/**
 * The shared client resources every application's injector hands out.
 */
public interface ClientResourceFactory {

  EventBus getEventBus();

  PlaceController getPlaceController();

  PlaceHistoryHandler getPlaceHistoryHandler();

  Scheduler getScheduler();

  SecurityProvider getSecurityProvider();

  LocalStorage getLocalStorage();

  StatusIndicator getStatusIndicator();

  /**
   * The qualifier selects the string bound under the same name, so a plain String binding would
   * not satisfy it.
   */
  @Named("currentLocaleName")
  String getCurrentLocaleName();
}
