/*
 * Lets a page outside the GWT app render app places into panels of its own choosing. Construction
 * takes the shared injector and builds a place mapper; initializeActivities then routes eight
 * place types to one presenter mapper, wires command handlers onto the event bus and starts from
 * Place.NOWHERE, so nothing is shown until the page asks. start waits on custom branding, then
 * marks the page loaded, injects CSS and publishes renderGwt and unmountGwt on
 * window.Talsatra.renderer. renderGwt maps a path to a token and a place, wraps it with the panel
 * id and navigates; unmountGwt resets the view and mapper and clears the RootPanel.
 */
package com.torneno.gwt.bridge;

import com.talsatra.css.util.CssInjectionHelper;
import com.talsatra.sail.client.core.bootstrap.GwtApplicationBootstrap;
import com.talsatra.sail.client.core.bootstrap.SailResourceFactory;
import com.talsatra.sail.client.history.TalsatraHistorian;
import com.torneno.gwt.command.client.services.InvokerRPCServiceAsync;
import com.torneno.gwt.core.client.ModernTempoUncaughtExceptionHandler;
import com.torneno.gwt.global.client.activity.CompositeActivityMapper;
import com.torneno.gwt.http.client.SecurityProvider;
import com.torneno.gwt.tempo.client.commands.AcceptTaskCommand;
import com.torneno.gwt.tempo.client.commands.AddParticipantsCommand;
import com.torneno.gwt.tempo.client.commands.ApprovalCommand;
import com.torneno.gwt.tempo.client.commands.BroadcastMessageCommand;
import com.torneno.gwt.tempo.client.commands.CloseSocialTaskCommand;
import com.torneno.gwt.tempo.client.commands.DeleteEntryCommand;
import com.torneno.gwt.tempo.client.commands.FollowCommand;
import com.torneno.gwt.tempo.client.commands.GetActionsCommand;
import com.torneno.gwt.tempo.client.commands.GetApplicationActionCommand;
import com.torneno.gwt.tempo.client.commands.GetBrandingCommand;
import com.torneno.gwt.tempo.client.commands.GetBroadcastTargetsCommand;
import com.torneno.gwt.tempo.client.commands.GetEventFeedCommand;
import com.torneno.gwt.tempo.client.commands.GetEventFeedEntryCommand;
import com.torneno.gwt.tempo.client.commands.GetExternalSystemsFeedCommand;
import com.torneno.gwt.tempo.client.commands.GetFeedEventErrorHandler;
import com.torneno.gwt.tempo.client.commands.GetFeedEventHandler;
import com.torneno.gwt.tempo.client.commands.GetFeedMetadataCommand;
import com.torneno.gwt.tempo.client.commands.GetFeedsCatalogCommand;
import com.torneno.gwt.tempo.client.commands.GetOlderEntriesCommand;
import com.torneno.gwt.tempo.client.commands.GetPreviousFormCommand;
import com.torneno.gwt.tempo.client.commands.GetRecordDetailFeedCommand;
import com.torneno.gwt.tempo.client.commands.GetRecordFeedEntryCommand;
import com.torneno.gwt.tempo.client.commands.GetRecordTagsPropertiesFeedCommand;
import com.torneno.gwt.tempo.client.commands.GetRecordsFeedCommand;
import com.torneno.gwt.tempo.client.commands.GetReportDetailFeedCommand;
import com.torneno.gwt.tempo.client.commands.GetReportsFeedCommand;
import com.torneno.gwt.tempo.client.commands.GetStartFormCommand;
import com.torneno.gwt.tempo.client.commands.GetSubscribedFeedsCommand;
import com.torneno.gwt.tempo.client.commands.GetTaskAttributesCommand;
import com.torneno.gwt.tempo.client.commands.GetTaskCountCommand;
import com.torneno.gwt.tempo.client.commands.GetTransparentQuickTaskIdCommand;
import com.torneno.gwt.tempo.client.commands.GetUiCommand;
import com.torneno.gwt.tempo.client.commands.GetUsersAtomFeedCommand;
import com.torneno.gwt.tempo.client.commands.PostCommentCommand;
import com.torneno.gwt.tempo.client.commands.PostSocialTaskCommand;
import com.torneno.gwt.tempo.client.commands.SaveMobileFormCommand;
import com.torneno.gwt.tempo.client.commands.SilentGetUserProfileCommand;
import com.torneno.gwt.tempo.client.commands.SimpleActionCommand;
import com.torneno.gwt.tempo.client.commands.StarActionCommand;
import com.torneno.gwt.tempo.client.commands.StarEntryCommand;
import com.torneno.gwt.tempo.client.commands.SubmitMobileFormCommand;
import com.torneno.gwt.tempo.client.commands.SubscribeToFeedCommand;
import com.torneno.gwt.tempo.client.commands.TaskAcceptanceCommand;
import com.torneno.gwt.tempo.client.commands.UnstarEntryCommand;
import com.torneno.gwt.tempo.client.commands.UnsubscribeFromFeedCommand;
import com.torneno.gwt.tempo.client.designer.EvaluateUiCommand;
import com.torneno.gwt.tempo.client.designer.commands.GetFlexDataCommand;
import com.torneno.gwt.tempo.client.designer.commands.GetSuggestItemsCommand;
import com.torneno.gwt.tempo.client.model.ExternalSystemsAtomFeed;
import com.torneno.gwt.tempo.client.model.RecordDetailAtomFeed;
import com.torneno.gwt.tempo.client.model.RecordsAtomFeed;
import com.torneno.gwt.tempo.client.model.ReportDetailAtomFeed;
import com.torneno.gwt.tempo.client.model.ReportsAtomFeed;
import com.torneno.gwt.tempo.client.model.TopEventAtomFeed;
import com.torneno.gwt.tempo.client.model.UsersAtomFeed;
import com.torneno.gwt.tempo.client.places.ActionsPlace;
import com.torneno.gwt.tempo.client.places.EntryDetailPlace;
import com.torneno.gwt.tempo.client.places.NewsPlace;
import com.torneno.gwt.tempo.client.places.RecordsPlace;
import com.torneno.gwt.tempo.client.places.ReportsPlace;
import com.torneno.gwt.tempo.client.places.SearchPlace;
import com.torneno.gwt.tempo.client.places.TaskDetailPlace;
import com.torneno.gwt.tempo.client.places.TasksPlace;
import com.torneno.gwt.ui.commands.PingCommand;
import com.torneno.gwt.utils.AppConfig;
import com.google.gwt.core.client.GWT;
import com.google.gwt.event.shared.EventBus;
import com.google.gwt.place.shared.Place;
import com.google.gwt.user.client.ui.RootPanel;

/**
 * Exported API for using GWT Tempo components in 3rd party web apps.
 * Register some initialization necessary to use services, etc. For now,
 * this means we set up 'activities' as if they were pages.
 */
public class GwtBridgeBootstrap extends GwtApplicationBootstrap {

  /**
   * The single static injector instance serves as the resource factory, the RPC service source,
   * the event bus, the place controller and the presenter mapper, so rendering, handler wiring and
   * unmounting all work on the same objects.
   */
  private final GwtBridgeInjector injector;
  /**
   * Maps between history tokens and places both ways: getPlace is used when rendering a path,
   * getToken when computing the initial history token.
   */
  private final GwtBridgePlaceMapper placeMapper;

  public GwtBridgeBootstrap() {
    this.injector = GwtBridgeInjector.INJECTOR;
    // GWT.create resolves the mapper through deferred binding, so its concrete class is fixed when
    // the module is compiled.
    this.placeMapper = GWT.create(GwtBridgePlaceMapper.class);
  }

  /**
   * The bridge bootstrap is picked solely on the config's bridge flag; the url argument plays no
   * part in the decision.
   */
  @Override
  public boolean shouldBeUsed(AppConfig config, String url) {
    return config.isGwtBridge();
  }

  /**
   * Declared final and only delegates, so subclasses cannot replace the inherited loading
   * sequence.
   */
  @Override
  public final void loadApp(AppConfig config, SailResourceFactory factory, CompositeActivityMapper activityMapper) {
    super.loadApp(config, factory, activityMapper);
  }

  /**
   * Register the render api made available via global 'window' object.
   * External Talsatra applications should only consume the renderGwt and
   * unmountGwt endpoints.
   */
  private native void registerRenderApi() /*-{
                                                 var self = this;
                                                 var renderer = {};
                                                 renderer.renderGwt = $entry(function(panelId, path) {
                                                 if (!(path.indexOf('#') === 0)) {
                                                 path = '#' + path;
                                                 }
                                                 var GWT = @com.torneno.gwt.bridge.GwtBridgeInjector::INJECTOR;
                                                 self.@com.torneno.gwt.bridge.GwtBridgeBootstrap::renderPlace(Ljava/lang/String;Ljava/lang/String;)(panelId, path);
                                                 });

                                                 renderer.unmountGwt = $entry(function() {
                                                 var GWT = @com.torneno.gwt.bridge.GwtBridgeInjector::INJECTOR;
                                                 self.@com.torneno.gwt.bridge.GwtBridgeBootstrap::unmountGwt()();
                                                 });

                                                 $wnd['Talsatra'] = $wnd['Talsatra'] || {};
                                                 $wnd['Talsatra']['renderer'] = renderer;
                                                 }-*/;

  /**
   * Navigate to the place mapped from the given path, rendered into the
   * panel with the given id.
   */
  private void renderPlace(String panelId, String path) {
    // The path reaches here prefixed with '#' (renderGwt adds it when it is missing); the token is
    // read from the page path after it, e.g. "#/suite/tempo/tasks" gives "tasks:".
    String token = TalsatraHistorian.get().getToken(path.substring(1), null);
    // The token from the historian is handed straight to the mapper, and whatever place it returns
    // is used unchanged.
    Place place = placeMapper.getPlace(token);

    // The bridge place carries the requested panel id alongside the mapped place, so the id
    // travels with the navigation.
    GwtBridgePlace gwtBridgePlace = new GwtBridgePlace(place, panelId);
    // Navigation goes through the injector's place controller, the same one the presenter mapper
    // was registered for during initialization.
    injector.getPlaceController().goTo(gwtBridgePlace);
  }

  /**
   * Reset the top-level view and the presenter mapper, then clear the
   * RootPanel and its children.
   */
  private void unmountGwt() {
    // The view and the presenter mapper are reset before any widgets are removed, so both are back
    // to their reset state by the time the root panel is emptied.
    injector.getTopLevelView().reset();
    injector.getPresenterMapper().reset();
    // RootPanel.get() returns the default root panel, and clear removes every widget that was
    // added to it.
    RootPanel.get().clear();
  }

  /**
   * The presenter mapper is registered before the event bus handlers are added; both use the same
   * injector, and the returned place becomes the app's starting point.
   */
  @Override
  protected Place initializeActivities(CompositeActivityMapper compositePresenterMapper, AppConfig config) {
    setupPresenterMapper(compositePresenterMapper, injector);
    setupEventBus(injector);

    // Place.NOWHERE is GWT's empty place, so at start no presenter renders anything until
    // renderGwt navigates somewhere.
    Place initialPlace = Place.NOWHERE;
    String initialToken = placeMapper.getToken(initialPlace);
    // The initial token is produced by the same mapper that later turns tokens back into places,
    // so history and the starting place agree.
    TalsatraHistorian.setInitialToken(initialToken);

    return initialPlace;
  }

  /**
   * One presenter mapper instance handles all eight place types listed here: tasks, task detail,
   * actions, records, reports, news, entry detail and search.
   */
  private void setupPresenterMapper(CompositeActivityMapper compositePresenterMapper, GwtBridgeInjector injector) {
    GwtBridgePresenterMapper presenterMapper = injector.getPresenterMapper();
    compositePresenterMapper.register(TasksPlace.class, presenterMapper);
    compositePresenterMapper.register(TaskDetailPlace.class, presenterMapper);
    compositePresenterMapper.register(ActionsPlace.class, presenterMapper);
    compositePresenterMapper.register(RecordsPlace.class, presenterMapper);
    compositePresenterMapper.register(ReportsPlace.class, presenterMapper);
    compositePresenterMapper.register(NewsPlace.class, presenterMapper);
    compositePresenterMapper.register(EntryDetailPlace.class, presenterMapper);
    compositePresenterMapper.register(SearchPlace.class, presenterMapper);
  }

  /**
   * Each command type's TYPE gets a handler: most feed commands get a new feed handler built from
   * the command class, the bus, the security provider, the locale and a feed factory, while the
   * rest take a handler supplied by the injector. The locale is read once here, so the handlers
   * built below keep the locale current at setup time.
   */
  private void setupEventBus(GwtBridgeInjector injector) {
    EventBus eventBus = injector.getEventBus();
    SecurityProvider securityProvider = injector.getSecurityProvider();
    String locale = injector.getCurrentLocaleName();

    // The top event feed and the users feed use the plain feed handler, each with the factory for
    // its own feed model.
    eventBus.addHandler(GetEventFeedCommand.TYPE, new GetFeedEventHandler(GetEventFeedCommand.class, eventBus, securityProvider, locale,
        TopEventAtomFeed.FACTORY));
    eventBus.addHandler(GetUsersAtomFeedCommand.TYPE, new GetFeedEventHandler(GetUsersAtomFeedCommand.class, eventBus, securityProvider, locale,
        UsersAtomFeed.FACTORY));
    // Records, reports and external systems feeds, and below the report and record detail feeds,
    // use the error-handling feed handler variant instead.
    eventBus.addHandler(GetRecordsFeedCommand.TYPE, new GetFeedEventErrorHandler(GetRecordsFeedCommand.class, eventBus, securityProvider, locale,
        RecordsAtomFeed.FACTORY));
    eventBus.addHandler(GetReportsFeedCommand.TYPE, new GetFeedEventErrorHandler(GetReportsFeedCommand.class, eventBus, securityProvider, locale,
        ReportsAtomFeed.FACTORY));
    eventBus.addHandler(GetExternalSystemsFeedCommand.TYPE, new GetFeedEventErrorHandler(GetExternalSystemsFeedCommand.class, eventBus,
        securityProvider, locale, ExternalSystemsAtomFeed.FACTORY));

    // From here on, most handlers come ready-made from the injector rather than being built in
    // this method.
    eventBus.addHandler(GetEventFeedEntryCommand.TYPE, injector.getGetFeedEntryEventHandler());
    eventBus.addHandler(GetRecordFeedEntryCommand.TYPE, injector.getGetRecordFeedEntryEventHandler());
    eventBus.addHandler(GetUiCommand.TYPE, injector.getGetUiEventHandler());

    // Detail feeds are wired the same way as the list feeds above, each paired with its own detail
    // feed factory.
    eventBus.addHandler(GetReportDetailFeedCommand.TYPE, new GetFeedEventErrorHandler(GetReportDetailFeedCommand.class, eventBus, securityProvider,
        locale, ReportDetailAtomFeed.FACTORY));
    eventBus.addHandler(GetRecordDetailFeedCommand.TYPE, new GetFeedEventErrorHandler(GetRecordDetailFeedCommand.class, eventBus, securityProvider,
        locale, RecordDetailAtomFeed.FACTORY));
    eventBus.addHandler(GetOlderEntriesCommand.TYPE, injector.getGetOlderEntriesEventHandler());
    eventBus.addHandler(PostCommentCommand.TYPE, injector.getPostCommentEventHandler());
    eventBus.addHandler(AddParticipantsCommand.TYPE, injector.getAddParticipantsEventHandler());
    eventBus.addHandler(CloseSocialTaskCommand.TYPE, injector.getCloseSocialTaskEventHandler());
    eventBus.addHandler(PostSocialTaskCommand.TYPE, injector.getPostSocialTaskEventHandler());
    eventBus.addHandler(SimpleActionCommand.TYPE, injector.getSimpleActionEventHandler());
    eventBus.addHandler(ApprovalCommand.TYPE, injector.getApprovalEventHandler());
    // PostCommentCommand.TYPE already has a handler; adding this second one means an event of that
    // type reaches both, since an EventBus dispatches to every handler registered for a type.
    eventBus.addHandler(PostCommentCommand.TYPE, injector.getPostCommentUpdateTimeEventHandler());
    eventBus.addHandler(BroadcastMessageCommand.TYPE, injector.getBroadcastMessageEventHandler());
    eventBus.addHandler(GetBroadcastTargetsCommand.TYPE, injector.getGetBroadcastTargetsEventHandler());
    eventBus.addHandler(PingCommand.TYPE, injector.getPingEventHandler());
    eventBus.addHandler(SubscribeToFeedCommand.TYPE, injector.getSubscribeToFeedEventHandler());
    eventBus.addHandler(UnsubscribeFromFeedCommand.TYPE, injector.getUnsubscribeFromFeedEventHandler());
    eventBus.addHandler(StarEntryCommand.TYPE, injector.getStarEntryEventHandler());
    eventBus.addHandler(StarActionCommand.TYPE, injector.getStarActionEventHandler());
    eventBus.addHandler(UnstarEntryCommand.TYPE, injector.getUnstarEntryEventHandler());
    eventBus.addHandler(GetSubscribedFeedsCommand.TYPE, injector.getGetSubscribedFeedsEventHandler());
    eventBus.addHandler(GetFeedsCatalogCommand.TYPE, injector.getGetFeedsCatalogEventHandler());
    eventBus.addHandler(GetFeedMetadataCommand.TYPE, injector.getGetFeedMetadataEventHandler());
    eventBus.addHandler(GetTaskCountCommand.TYPE, injector.getGetTaskCountEventHandler());
    eventBus.addHandler(GetActionsCommand.TYPE, injector.getGetActionsEventHandler());
    eventBus.addHandler(GetApplicationActionCommand.TYPE, injector.getGetApplicationActionEventHandler());
    // AcceptTaskCommand is served by the injector's task form handler.
    eventBus.addHandler(AcceptTaskCommand.TYPE, injector.getGetTaskFormEventHandler());
    eventBus.addHandler(TaskAcceptanceCommand.TYPE, injector.getTaskAcceptanceEventHandler());
    eventBus.addHandler(GetBrandingCommand.TYPE, injector.getGetBrandingHandler());
    eventBus.addHandler(SilentGetUserProfileCommand.TYPE, injector.getSilentGetUserProfileEventHandler());
    eventBus.addHandler(GetTaskAttributesCommand.TYPE, injector.getGetTaskAttributesEventHandler());
    eventBus.addHandler(GetTransparentQuickTaskIdCommand.TYPE, injector.getTransparentQuickTaskIdEventHandler());
    eventBus.addHandler(GetStartFormCommand.TYPE, injector.getGetStartFormEventHandler());
    eventBus.addHandler(SubmitMobileFormCommand.TYPE, injector.getSubmitMobileFormEventHandler());
    eventBus.addHandler(SaveMobileFormCommand.TYPE, injector.getSaveMobileTaskEventHandler());
    eventBus.addHandler(GetPreviousFormCommand.TYPE, injector.getPreviousFormEventHandler());
    eventBus.addHandler(DeleteEntryCommand.TYPE, injector.getDeleteEntryEventHandler());
    eventBus.addHandler(GetSuggestItemsCommand.TYPE, injector.getGetSuggestItemsEventHandler());
    eventBus.addHandler(GetFlexDataCommand.TYPE, injector.getGetFlexDataEventHandler());
    eventBus.addHandler(FollowCommand.TYPE, injector.getFollowEventHandler());
    eventBus.addHandler(EvaluateUiCommand.TYPE, injector.getEvaluateUiEventHandler());
    eventBus.addHandler(GetRecordTagsPropertiesFeedCommand.TYPE, injector.getRecordTagsPropertiesFeedEventHandler());
  }

  /**
   * The injector itself is the resource factory the base class receives.
   */
  @Override
  protected SailResourceFactory getFactory() {
    return injector;
  }

  @Override
  protected InvokerRPCServiceAsync getAsyncInvoker() {
    // RPC calls use the injector's service, the same source the injected handlers are built from.
    return injector.getRpcService();
  }

  @Override
  public boolean isApplyTempoCss() {
    // Always true, so Tempo styling is applied whenever this bootstrap is used.
    return true;
  }

  /**
   * The steps below are given to startAfterLoadingCustomBranding as a callback; their order
   * matters, since the render API is published last and so no external caller can render before
   * the page is marked loaded and the CSS is in place.
   */
  @Override
  protected void start(SailResourceFactory factory, AppConfig config, final Runnable startApp) {
    // The anonymous Runnable reaches registerRenderApi on this bootstrap instance, which the
    // native code captures as self for later render and unmount calls.
    startAfterLoadingCustomBranding(factory, new Runnable() {
      @Override
      public void run() {
        // Register pageLoaded before rendering anything
        TalsatraHistorian.setPageLoaded();
        // inject base tempo css
        CssInjectionHelper.injectSailCoreCss();
        // Tempo CSS is injected after the core CSS, so under the normal cascade its rules win over
        // core rules of equal specificity.
        CssInjectionHelper.injectTempoCss();
        // register render API in the export API
        registerRenderApi();
      }
    });
  }

  @Override
  protected GWT.UncaughtExceptionHandler getExceptionHandler() {
    // A fresh handler instance is created on each call.
    return new ModernTempoUncaughtExceptionHandler();
  }
}
