/*
 * Keeps a flag in local storage that shows the modeler is open while this page runs. create builds
 * the Gin injector, takes its LocalStorage and starts a repeating timer that rewrites the flag. It
 * attaches no widget: create returns null, and ApplicationModuleLoader only adds non-null widgets
 * to the page.
 */
package com.torneno.gwt.modeler.client;

import com.talsatra.gwt.storage.LocalStorage;
import com.torneno.gwt.global.client.ClientResourceFactory;
import com.torneno.gwt.modules.client.AbstractMasterGinModule;
import com.torneno.gwt.modules.client.ApplicationModule;
import com.google.gwt.core.client.GWT;
import com.google.gwt.core.client.JavaScriptObject;
import com.google.gwt.inject.client.GinModules;
import com.google.gwt.inject.client.Ginjector;
import com.google.gwt.place.shared.PlaceHistoryHandler;
import com.google.gwt.user.client.Timer;
import com.google.gwt.user.client.ui.Widget;
import com.google.inject.Provides;
import com.google.inject.Singleton;

import java.util.concurrent.TimeUnit;

public class ModelerApplicationModule implements ApplicationModule<JavaScriptObject> {

  /***************************************************************************\
   * PUBLIC CONSTRUCTORS
   \***************************************************************************/
  /**
   * Creates a new instance of ModelerApplicationModule.
   */
  public ModelerApplicationModule() {
  }

  /***************************************************************************\
   * PUBLIC METHODS
   \***************************************************************************/
  @Override
  public Widget create(JavaScriptObject config) {
    final Injector injector = GWT.create(Injector.class);
    final LocalStorage storage = injector.getLocalStorage();

    // Each write gives the flag a 40 second lifetime and the timer repeats every 30 seconds, so
    // the flag stays present while the timer runs and lapses about 40 seconds after the last
    // write.
    Timer t = new Timer() {
      @Override
      public void run() {
        storage.put(LocalStorage.Keys.IS_MODELER_OPEN, Boolean.TRUE.toString(), 40, TimeUnit.SECONDS);
      }
    };
    // A repeating GWT Timer first fires after one full period, so the first write comes 30 seconds
    // after create, not at once.
    t.scheduleRepeating(30 * 1000); // 30 seconds

    return null;
  }

  /***************************************************************************\
   * PRIVATE CLASSES
   \***************************************************************************/
  public static class Module extends AbstractMasterGinModule {

    @Provides
    @Singleton
    PlaceHistoryHandler providePlaceHistoryHandler() {
      return new PlaceHistoryHandler(null);
    }

  }

  /**
   * Gin builds this injector from Module, so its event bus is the one the master application
   * stored on the window.
   */
  @GinModules(Module.class)
  interface Injector extends Ginjector, ClientResourceFactory {

  }
}
