package com.torneno.gwt.modules.client;

import com.torneno.gwt.global.client.ClientResourceFactory;
import com.torneno.gwt.global.client.activity.CompositeActivityMapper;
import com.torneno.gwt.modules.client.place.ModuleDefaultPlace;
import com.google.gwt.activity.shared.ActivityManager;
import com.google.gwt.activity.shared.ActivityMapper;
import com.google.gwt.core.client.JavaScriptObject;
import com.google.gwt.core.client.Scheduler;
import com.google.gwt.inject.client.Ginjector;
import com.google.gwt.place.shared.PlaceController;
import com.google.gwt.place.shared.PlaceHistoryHandler;
import com.google.gwt.user.client.ui.SimplePanel;
import com.google.gwt.user.client.ui.Widget;
import com.google.web.bindery.event.shared.EventBus;
import com.google.web.bindery.event.shared.HandlerRegistration;

/**
 * @param <I> The Gin injector type to use
 * @param <T> The configuration object passed to {@link #create(JavaScriptObject)}
 */
public abstract class GinApplicationModule<I extends ClientResourceFactory & Ginjector, T extends JavaScriptObject> implements ApplicationModule<T> {

  private T config;

  private I injector;

  @Override
  public final Widget create(final T config) {
    this.config = config;

    I injector = getInjector();
    // Everything registered through this wrapper can be removed together when the panel unloads,
    // which leaves the shared bus clean.
    final SafeResettableEventBus eventBus = new SafeResettableEventBus(injector.getEventBus());
    initEventBus(eventBus);

    final PlaceController placeController = injector.getPlaceController();
    PlaceHistoryHandler historyHandler = injector.getPlaceHistoryHandler();

    // The history handler is registered before the activity manager is created, and the module
    // default place is used as the fallback place.
    final HandlerRegistration historyRegistration =
        historyHandler.register(placeController, eventBus, ModuleDefaultPlace.INSTANCE);

    ActivityManager activityManager = new ActivityManager(createActivityMapper(), eventBus);

    SimplePanel panel = new SimplePanel() {
      @Override
      protected void onUnload() {
        // Module handlers are removed before the panel detaches, so they never see events after
        // unload.
        historyRegistration.removeHandler();
        eventBus.removeHandlers();
        super.onUnload();
      }
    };
    initDisplay(panel);
    activityManager.setDisplay(panel);

    // Navigation is deferred until after create returns, so the caller can attach the panel before
    // the first activity displays.
    Scheduler.get().scheduleDeferred(new Scheduler.ScheduledCommand() {
      @Override
      public void execute() {
        placeController.goTo(ModuleDefaultPlace.INSTANCE);
      }
    });

    return panel;
  }

  /**
   * Returns this {@link GinApplicationModule}'s client configuration object.
   * @return This {@link GinApplicationModule}'s client configuration object.
   */
  protected T getConfig() {
    return config;
  }

  /**
   * Returns the Gin injector for this application. The first call to this method creates the injector; later calls
   * return the same instance.
   * @return An injector for this application.
   */
  protected final I getInjector() {
    // The lazy creation is not synchronized; GWT client code runs on a single thread.
    if (injector == null) {
      injector = createInjector();
    }
    return injector;
  }

  /**
   * Creates the Gin injector.
   * @return The Gin injector for this application.
   */
  protected abstract I createInjector();

  /**
   * Allows a sub-class to initialize the event bus to add any module specific handlers/listeners
   * @param eventBus The {@link EventBus} to initialize
   */
  protected void initEventBus(EventBus eventBus) {
    // Subclasses should configure the event bus as necessary.
  }

  /**
   * Allows a sub-class to initialize the SimplePanel so any default styling or other content can be added to the
   * display
   * @param panel The {@link SimplePanel} to initialize
   */
  protected void initDisplay(SimplePanel panel) {
    // Subclasses should configure the widget as necessary.
  }

  private ActivityMapper createActivityMapper() {
    CompositeActivityMapper activityMapper = new CompositeActivityMapper();
    registerMappings(activityMapper);

    return activityMapper;
  }

  protected void registerMappings(CompositeActivityMapper activityMapper) {
    // Subclasses should register activity mappers with the composite activity mapper as necessary.
  }
}
