/*
 * Binds both event bus types in Gin to the one bus the master application stores on the window, so
 * every module injector built from a subclass shares that bus.
 */
package com.torneno.gwt.modules.client;

import com.torneno.gwt.global.client.GinResourceModule;
import com.google.gwt.event.shared.EventBus;
import com.google.inject.Provides;
import com.google.inject.Singleton;

public abstract class AbstractMasterGinModule extends GinResourceModule {

  /**
   * Returns null instead of throwing when GWTSystem is undefined, for example if the master
   * application has not loaded yet.
   */
  private static native EventBus getMasterAppEventBus() /*-{
                                                        try {
                                                        return $wnd.GWTSystem.masterAppEventBus;
                                                        } catch(e) {
                                                        return null;
                                                        }
                                                        }-*/;

  @Provides
  @Singleton
  EventBus providesEventBus() {
    return getMasterAppEventBus();
  }

  /**
   * Reuses the provided bus, so both types resolve to the same singleton.
   */
  @Provides
  @Singleton
  com.google.web.bindery.event.shared.EventBus providesWebBinderyEventBus(EventBus eventBus) {
    return eventBus;
  }
}
