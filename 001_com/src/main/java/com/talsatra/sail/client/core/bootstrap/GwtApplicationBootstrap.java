/*
 * Starts the client application. loadApp sets the root context, gets the start place from
 * initializeActivities, registers history, status and timeout handling, then sends one
 * asynchronous request for the delayed application config. initializeActivities registers the
 * place mapper and the lifecycle command handlers, and installs dirty-form and object-lock
 * handlers whose registrations are kept in fields so ShutdownManager nuke callbacks can remove
 * them. When the config arrives, the callback fills GWTSystem and DynamicUiSettings and calls
 * start, which by default runs the runnable that marks the page loaded, handles current history
 * and injects CSS. Subclasses may override these protected steps and the two CSS flags.
 */
package com.talsatra.sail.client.core.bootstrap;

import com.talsatra.css.util.CssInjectionHelper;
import com.talsatra.css.util.CssInjectionOptions;
import com.talsatra.gwt.lifecycle.ShutdownManager;
import com.talsatra.sail.client.core.place.SailActivityPlace;
import com.talsatra.sail.client.core.place.SailApplicationPlace;
import com.talsatra.sail.client.history.TalsatraHistorian;
import com.talsatra.sail.client.place.PresenterMappedPlacePresenterMapper;
import com.torneno.gwt.command.client.BaseInvokerRPCAsync;
import com.torneno.gwt.command.client.event.CommandCompletedEvent;
import com.torneno.gwt.command.client.event.CommandCompletedHandler;
import com.torneno.gwt.command.client.event.CommandInvokedEvent;
import com.torneno.gwt.command.client.event.OperationCompletedEvent;
import com.torneno.gwt.command.client.event.OperationInitiatedEvent;
import com.torneno.gwt.command.client.services.InvokerRPCServiceAsync;
import com.torneno.gwt.core.client.SailUncaughtExceptionHandler;
import com.torneno.gwt.global.client.CommandCallback;
import com.torneno.gwt.global.client.CommandCallbackAdapter;
import com.torneno.gwt.global.client.DirtyFormHandler;
import com.torneno.gwt.global.client.ReactStatusIndicator;
import com.torneno.gwt.global.client.SafeInvokerAsync;
import com.torneno.gwt.global.client.StatusIndicator;
import com.torneno.gwt.global.client.activity.CompositeActivityMapper;
import com.torneno.gwt.global.client.text.StatusIndicatorText;
import com.torneno.gwt.tempo.client.commands.GetDelayedApplicationConfig;
import com.torneno.gwt.tempo.client.commands.GetDelayedApplicationConfigResponse;
import com.torneno.gwt.tempo.client.commands.GetUiCommand;
import com.torneno.gwt.tempo.client.commands.SimpleActionCommand;
import com.torneno.gwt.tempo.client.designer.DynamicUiSettings;
import com.torneno.gwt.tempo.client.designer.EvaluateUiCommand;
import com.torneno.gwt.tempo.client.designer.ObjectLockHandler;
import com.torneno.gwt.tempo.client.designer.ReleaseObjectLockCommand;
import com.torneno.gwt.tempo.client.designer.ReleaseObjectLockHandler;
import com.torneno.gwt.tempo.client.events.AppLoadedEvent;
import com.torneno.gwt.tempo.client.presenters.BrandingHelper;
import com.torneno.gwt.ui.GWTSystem;
import com.torneno.gwt.ui.commands.LogoutCommand;
import com.torneno.gwt.ui.commands.PingCommand;
import com.torneno.gwt.ui.commands.RequestBuilderCommandEventHandler;
import com.torneno.gwt.ui.components.AlertBox;
import com.torneno.gwt.ui.components.ReactTimeoutWarning;
import com.torneno.gwt.ui.components.TimeoutWarning;
import com.torneno.gwt.utils.AppConfig;
import com.google.gwt.core.client.GWT;
import com.google.gwt.event.shared.EventBus;
import com.google.gwt.event.shared.HandlerRegistration;
import com.google.gwt.i18n.client.LocaleInfo;
import com.google.gwt.i18n.client.TimeZone;
import com.google.gwt.place.shared.Place;
import com.google.gwt.place.shared.PlaceChangeEvent;
import com.google.gwt.place.shared.PlaceChangeRequestEvent;
import com.google.gwt.place.shared.PlaceController;
import com.google.gwt.place.shared.PlaceHistoryHandler;
import com.google.gwt.user.client.Window;

import java.util.ArrayList;
import java.util.List;

/**
 * Implements CssInjectionOptions so the startup runnable can ask which optional stylesheets to
 * inject; the answers come from the two flags at the end of the class.
 */
public class GwtApplicationBootstrap implements CssInjectionOptions
{

    /**
     * Ignores both arguments and always answers true; a subclass can override this to narrow when
     * this bootstrap applies.
     */
    public boolean shouldBeUsed(AppConfig config, String path)
    {
        return true;
    }


    public void loadApp(AppConfig config, SailResourceFactory factory, CompositeActivityMapper activityMapper)
    {
        final PlaceHistoryHandler historyHandler = factory.getPlaceHistoryHandler();
        final EventBus eventBus = factory.getEventBus();

        // Set first so that later readers, such as the DynamicUiSettings update in the config
        // callback that reads system.getRootContext(), see the configured root context.
        factory.getGWTSystem().setRootContext(config.getRootContext());

        final PlaceController pc = factory.getPlaceController();
        // Hands the shared place controller to the request builder command handler through a
        // static setter, before any command is invoked.
        RequestBuilderCommandEventHandler.setPlaceController(pc);

        // Must run before history registration because it returns the start place that register
        // uses as the default place.
        Place startPlace = initializeActivities(activityMapper, config);
        // In bridge mode the history handler is not registered here, and the startup runnable also
        // skips handleCurrentHistory, so browser history does not drive places.
        if (!config.isGwtBridge()) {
            historyHandler.register(pc, eventBus, startPlace);
        }

        // For the legacy form component neither a timeout warning nor a status indicator is added;
        // otherwise bridge mode picks the React variants and the other mode uses the factory's
        // local storage, session timeout warn setting and status indicator.
        if (!config.isReactLegacyFormComponent()) {
            CommandCompletedHandler timeoutWarning = config.isGwtBridge() ? new ReactTimeoutWarning() : new TimeoutWarning(factory.getLocalStorage(), config.getSessionTimeoutWarn(), eventBus);
            eventBus.addHandler(CommandCompletedEvent.TYPE, timeoutWarning);
            StatusIndicator statusIndicator = config.isGwtBridge() ? new ReactStatusIndicator(GWT.<StatusIndicatorText>create(StatusIndicatorText.class)) : factory.getStatusIndicator();
            // One indicator instance listens to all four event types, so it sees both the start
            // and the end of each command and of each operation.
            eventBus.addHandler(CommandInvokedEvent.TYPE, statusIndicator);
            eventBus.addHandler(CommandCompletedEvent.TYPE, statusIndicator);
            eventBus.addHandler(OperationInitiatedEvent.TYPE, statusIndicator);
            eventBus.addHandler(OperationCompletedEvent.TYPE, statusIndicator);
        }

        // Commands go through SafeInvokerAsync, which wraps the RPC invoker from getAsyncInvoker
        // plus the security provider, and uses the event bus; its displayError override shows
        // failures in an AlertBox.
        final BaseInvokerRPCAsync baseInvoker = new BaseInvokerRPCAsync(this.getAsyncInvoker(), factory.getSecurityProvider());
        final SafeInvokerAsync invoker = new SafeInvokerAsync(baseInvoker, eventBus)
        {
            @Override
            protected void displayError(String title, String message)
            {
                AlertBox.show(title, message);
            }
        };

        // The startup runnable is reached only through onSuccess of this callback and then start,
        // so history handling and CSS injection wait for the delayed config response.
        invoker.invoke(new GetDelayedApplicationConfig(), createCallbackAdapter(factory, config, new Runnable() {
            @Override
            public void run() {
                TalsatraHistorian.setPageLoaded();
                if (!config.isGwtBridge()) {
                    historyHandler.handleCurrentHistory();
                }
                // Core CSS is always injected; tempo and designer CSS follow the two option flags,
                // which by default give designer CSS only.
                CssInjectionHelper.injectSailCoreCss();

                if (isApplyTempoCss()) {
                    CssInjectionHelper.injectTempoCss();
                }
                if (isApplyDesignerCss()) {
                    CssInjectionHelper.injectDesignerCss();
                }
            }
        }));
    }


    /**
     * Registers the activity mapper and adds the handlers for the application commands and events to the event bus
     *
     * @param activityMapper the composite activity mapper to handle the event bus events and perform the necessary activities
     * @param config the application configuration for this instance
     * @return the initial place - cannot be null
     */
    protected Place initializeActivities(CompositeActivityMapper activityMapper, final AppConfig config)
    {
        // Handlers here are added to the injector's event bus, which is the same bus loadApp uses
        // only when the factory passed to loadApp is this injector, as getFactory returns.
        final SailApplicationInjector injector = SailApplicationInjector.INJECTOR;
        final EventBus eventBus = injector.getEventBus();

        final PresenterMappedPlacePresenterMapper<SailApplicationInjector> mapper =
                new PresenterMappedPlacePresenterMapper<SailApplicationInjector>(injector);

        // Register the mapper that will connect Places to Activities
        // (aka presenters.)
        activityMapper.register(SailApplicationPlace.class, mapper);

        // Run inside initializeActivities, so their handlers are on the bus before loadApp
        // registers history and before the current history is later handled.
        addDirtyFormHandling(eventBus);
        addObjectLockHandling(eventBus);

        SailApplicationPlace.Tokenizer t = new SailApplicationPlace.Tokenizer();
        // The start place is parsed from the token "entry", and the historian's initial token
        // combines that same token with the "sail:" prefix.
        SailActivityPlace startPlace = t.getPlace("entry");
        TalsatraHistorian.setInitialToken("sail:entry");

        //////////////////////////////////////////////////////////////////////
        // Add handles to deal with the various lifecycle request that
        // appear on the event bus.
        //////////////////////////////////////////////////////////////////////
        eventBus.addHandler(GetUiCommand.TYPE, injector.getGetUiEventHandler());
        eventBus.addHandler(SimpleActionCommand.TYPE, injector.getSimpleActionEventHandler());
        eventBus.addHandler(PingCommand.TYPE, injector.getPingEventHandler());
        eventBus.addHandler(LogoutCommand.TYPE, injector.getLogoutEventHandler());
        eventBus.addHandler(EvaluateUiCommand.TYPE, injector.getEvaluateUiEventHandler());
        return startPlace;
    }


    /**
     * Adds dirty-form handling for window closing and place changes, and arranges for the
     * registrations to be removed on nuke.
     */
    protected void addDirtyFormHandling(EventBus eventBus)
    {
        // Capacity 3 matches the three registrations added below.
        dirtyFormHandlerRegistrations = new ArrayList<HandlerRegistration>(3);
        // The same shared DirtyFormHandler receives window closing, place change request and place
        // change events, so it is notified both before the window closes and around each place
        // change.
        dirtyFormHandlerRegistrations.add(Window.addWindowClosingHandler(DirtyFormHandler.getHandler()));
        dirtyFormHandlerRegistrations.add(eventBus.addHandler(PlaceChangeRequestEvent.TYPE, DirtyFormHandler.getHandler()));
        dirtyFormHandlerRegistrations.add(eventBus.addHandler(PlaceChangeEvent.TYPE, DirtyFormHandler.getHandler()));

        // On nuke, ShutdownManager calls removeHandler on this wrapper, which removes every
        // registration in the field as it stands at that moment.
        ShutdownManager.clearOnNuke(new HandlerRegistration()
        {
            @Override
            public void removeHandler()
            {
                for (HandlerRegistration registration : dirtyFormHandlerRegistrations)
                {
                    registration.removeHandler();
                }
            }
        });
    }


    /**
     * Adds object lock handling for window close, place changes and lock release commands, with
     * removal on nuke.
     */
    protected void addObjectLockHandling(EventBus eventBus)
    {
        ObjectLockHandler.getHandler().setEventBus(eventBus);

        objectLockHandlerRegistrations = new ArrayList<HandlerRegistration>();
        // Listens for window close rather than window closing, unlike the dirty form handler;
        // ReleaseObjectLockCommand is served by a separate ReleaseObjectLockHandler built with the
        // injector's security provider and the current locale name.
        objectLockHandlerRegistrations.add(Window.addCloseHandler(ObjectLockHandler.getHandler()));
        objectLockHandlerRegistrations.add(eventBus.addHandler(PlaceChangeEvent.TYPE, ObjectLockHandler.getHandler()));
        objectLockHandlerRegistrations.add(eventBus.addHandler(ReleaseObjectLockCommand.TYPE,
                new ReleaseObjectLockHandler(eventBus, SailApplicationInjector.INJECTOR.getSecurityProvider(),
                        LocaleInfo.getCurrentLocale().getLocaleName())));

        // Same removal scheme as the dirty form handlers: all three registrations are removed when
        // ShutdownManager nukes.
        ShutdownManager.clearOnNuke(new HandlerRegistration()
        {
            @Override
            public void removeHandler()
            {
                for (HandlerRegistration registration : objectLockHandlerRegistrations)
                {
                    registration.removeHandler();
                }
            }
        });
    }


    /**
     * Builds the callback for the delayed config request; it copies the response into shared state
     * and then passes control to start.
     */
    protected CommandCallback<GetDelayedApplicationConfigResponse> createCallbackAdapter(final SailResourceFactory factory, final AppConfig config, final Runnable startApp)
    {
        return new CommandCallbackAdapter<GetDelayedApplicationConfigResponse>()
        {
            @Override
            public void onSuccess(GetDelayedApplicationConfigResponse result)
            {
                // GWTSystem is filled first because DynamicUiSettings then reads the datatype
                // provider and root context back from it; swapping the order would hand
                // DynamicUiSettings values that are not yet set.
                final GWTSystem system = factory.getGWTSystem();
                system.setServerTime(result.getNow());
                system.setTimeBoundaries(result.getTimeBoundaries());
                system.setTimeZone(TimeZone.createTimeZone(result.getTimezoneJSON()));
                system.initDatatypeProvider(result.getAllDatatypes());
                system.setFormattedTextEnabled(result.isFormattedTextEnabled());
                // The time zone given to DynamicUiSettings comes from AppConfig, while GWTSystem
                // gets the zone built from the response JSON.
                DynamicUiSettings.getSingleton().setDataTypeProvider(system.getDatatypeProvider())
                        .setRootContext(system.getRootContext())
                        .setTimeZone(config.getTimeZone());

                start(factory, config, startApp);
            }
        };
    }


    /**
     * The hook between config arrival and the startup runnable; the default runs the runnable at
     * once.
     */
    protected void start(SailResourceFactory factory, AppConfig config, Runnable startApp)
    {
        startApp.run();
    }

    /**
     * Adds the AppLoadedEvent handler before requesting branding, so the handler is in place
     * whenever getBranding leads to that event; a subclass can call this from start so startup
     * waits for branding.
     */
    protected void startAfterLoadingCustomBranding(final SailResourceFactory factory, final Runnable startApp)
    {
        factory.getEventBus().addHandler(AppLoadedEvent.TYPE, AppLoadedEvent.getHandler(startApp));
        BrandingHelper bh = new BrandingHelper(factory.getLocalStorage());
        bh.getBranding(factory.getEventBus());
    }


    /**
     * Returns the static injector, which also acts as the SailResourceFactory.
     */
    protected SailResourceFactory getFactory()
    {
        return SailApplicationInjector.INJECTOR;
    }


    /**
     * Supplies the RPC service that loadApp wraps in BaseInvokerRPCAsync.
     */
    protected InvokerRPCServiceAsync getAsyncInvoker()
    {
        return SailApplicationInjector.INJECTOR.getRpcService();
    }

    /**
     * Returns a new handler instance on each call.
     */
    protected GWT.UncaughtExceptionHandler getExceptionHandler()
    {
        return new SailUncaughtExceptionHandler();
    }


    /**
     * Filled by addDirtyFormHandling and addObjectLockHandling; null until those run, and read
     * later by the nuke callbacks.
     */
    private List<HandlerRegistration> dirtyFormHandlerRegistrations;
    private List<HandlerRegistration> objectLockHandlerRegistrations;

    /**
     * Read by the startup runnable; tempo CSS is off by default, and subclasses can override it.
     */
    @Override
    public boolean isApplyTempoCss() {
        return false;
    }

    @Override
    public boolean isApplyDesignerCss() {
        return true;
    }

}
