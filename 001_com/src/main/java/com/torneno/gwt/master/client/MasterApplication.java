package com.torneno.gwt.master.client;

import com.talsatra.gwt.components.ui.tooltip.ToolTip;
import com.talsatra.gwt.styles.Resources;
import com.torneno.gwt.command.client.event.CommandCompletedEvent;
import com.torneno.gwt.command.client.event.CommandInvokedEvent;
import com.torneno.gwt.command.client.event.OperationCompletedEvent;
import com.torneno.gwt.command.client.event.OperationInitiatedEvent;
import com.torneno.gwt.core.client.BaseEntryPoint;
import com.torneno.gwt.global.client.StatusIndicator;
import com.torneno.gwt.global.client.text.StatusIndicatorText;
import com.torneno.gwt.modules.client.ApplicationModuleLoader;
import com.torneno.gwt.modules.client.event.BackgroundPageEvent;
import com.torneno.gwt.modules.client.event.DefaultBackgroundPageHandler;
import com.torneno.gwt.modules.client.event.DefaultNavigationTitleHandler;
import com.torneno.gwt.modules.client.event.NavigationTitleEvent;
import com.torneno.gwt.utils.AppConfig;
import com.google.gwt.core.client.GWT;
import com.google.gwt.event.shared.EventBus;
import com.google.gwt.event.shared.SimpleEventBus;

/**
 * Entry point that sets up the shared event bus, the status indicator and the
 * {@link ApplicationModuleLoader}, and exposes them to the page's JavaScript.
 */
public class MasterApplication extends BaseEntryPoint {

  /**
   * Initializes the master application and the event bus shared by all modules.
   * @param  appConfig The application config.
   */
  @Override
  public void onModuleLoad(AppConfig appConfig) {
    // Every module shares this single bus, so handlers registered here stay live for the life of
    // the page.
    EventBus eventBus = new SimpleEventBus();

    // All modules are allowed to access this event bus
    setMasterAppEventBus(eventBus);

    // The shared stylesheet is injected once, before any module builds widgets that rely on it.
    Resources resources = GWT.create(Resources.class);
    resources.styling().ensureInjected();

    StatusIndicatorText indicatorText = GWT.create(StatusIndicatorText.class);
    StatusIndicator statusIndicator = new StatusIndicator(indicatorText);
    // One StatusIndicator listens to both operation and command start/finish events, so either
    // kind of work shows or hides the same indicator.
    eventBus.addHandler(OperationInitiatedEvent.TYPE, statusIndicator);
    eventBus.addHandler(OperationCompletedEvent.TYPE, statusIndicator);
    eventBus.addHandler(CommandInvokedEvent.TYPE, statusIndicator);
    eventBus.addHandler(CommandCompletedEvent.TYPE, statusIndicator);

    // Default handlers are registered on the shared bus, so background page and navigation title
    // events are handled even when no module adds its own.
    eventBus.addHandler(BackgroundPageEvent.TYPE, new DefaultBackgroundPageHandler());

    eventBus.addHandler(NavigationTitleEvent.TYPE, new DefaultNavigationTitleHandler());

    // Create the actual application loader that will be exported to global JSNI function
    ApplicationModuleLoader loader = new ApplicationModuleLoader();
    // The existing loadApp is kept if one is already defined, so a second master load never
    // replaces the first loader.
    exportApplicationLoader(loader);
    // Expose the status indicator to global JavaScript
    exportStatusIndicator(eventBus);

    // Notify the page that the master application has loaded
    masterApplicationLoaded();

    // This hook runs after the loaded notification and before tooltips are initialized; page
    // scripts that depend on that order must keep it.
    afterMasterOnModuleLoad();

    // Finish initializing tooltips
    ToolTip.init();
  }

  /**
   * The GWTSystem object is reused if present, so properties set earlier by page script survive;
   * AbstractMasterGinModule reads the bus back from here.
   */
  private static native void setMasterAppEventBus(EventBus eventBus) /*-{
                                                                     $wnd.GWTSystem = $wnd.GWTSystem || {};
                                                                     $wnd.GWTSystem.masterAppEventBus = eventBus;
                                                                     }-*/;

  /**
   * The call is wrapped in $entry so exceptions reach GWT's uncaught exception handler and
   * scheduled commands run after it.
   */
  private native void exportApplicationLoader(ApplicationModuleLoader loader) /*-{
                                                                             $wnd.GWT_SYSTEM = $wnd.GWT_SYSTEM || {};
                                                                             $wnd.GWT_SYSTEM.loadApp = $wnd.GWT_SYSTEM.loadApp
                                                                             || $entry(function(module, elemId, config) {
                                                                             return loader.@com.torneno.gwt.modules.client.ApplicationModuleLoader::load(Ljava/lang/String;Ljava/lang/String;Lcom/google/gwt/core/client/JavaScriptObject;)(module, elemId, config);
                                                                             });
                                                                             }-*/;

  /**
   * show and hide are defined only once, on window.com.torneno.gwt.global.client.StatusIndicator,
   * and each call updates isShowing before firing the event; isShowing starts as false.
   */
  private native void exportStatusIndicator(EventBus eventBus) /*-{
                                                               var $com = $wnd.com = $wnd.com || {};
                                                               $com.torneno = $com.torneno || {}; $com.torneno.gwt = $com.torneno.gwt || {}; $com.torneno.gwt.global = $com.torneno.gwt.global || {}; $com.torneno.gwt.global.client = $com.torneno.gwt.global.client || {};
                                                               $com.torneno.gwt.global.client.StatusIndicator = $com.torneno.gwt.global.client.StatusIndicator || {};
                                                               $com.torneno.gwt.global.client.StatusIndicator.show = $com.torneno.gwt.global.client.StatusIndicator.show
                                                               || $entry(function(msg) {
                                                               $com.torneno.gwt.global.client.StatusIndicator.isShowing = true;
                                                               @com.torneno.gwt.global.client.StatusIndicator::fireEvent(Lcom/google/gwt/event/shared/EventBus;Ljava/lang/String;Ljava/lang/String;)(eventBus, msg || "", null);
                                                               });
                                                               $com.torneno.gwt.global.client.StatusIndicator.hide = $com.torneno.gwt.global.client.StatusIndicator.hide
                                                               || $entry(function(msg) {
                                                               $com.torneno.gwt.global.client.StatusIndicator.isShowing = false;
                                                               @com.torneno.gwt.global.client.StatusIndicator::fireEvent(Lcom/google/gwt/event/shared/EventBus;Ljava/lang/String;Ljava/lang/String;)(eventBus, null, msg);
                                                               });
                                                               $com.torneno.gwt.global.client.StatusIndicator.isShowing = false;
                                                               }-*/;

  /**
   * Each step checks that the property exists, so the call does nothing when the page has not
   * defined this callback.
   */
  private native void masterApplicationLoaded() /*-{
                                                $wnd.GWTSystem && $wnd.GWTSystem.masterApplicationLoaded && $wnd.GWTSystem.masterApplicationLoaded();
                                                }-*/;

  /**
   * The same existence checks apply here, so pages without this callback are unaffected.
   */
  private native void afterMasterOnModuleLoad() /*-{
                                                $wnd.GWTSystem && $wnd.GWTSystem.afterMasterOnModuleLoad && $wnd.GWTSystem.afterMasterOnModuleLoad();
                                                }-*/;

}
