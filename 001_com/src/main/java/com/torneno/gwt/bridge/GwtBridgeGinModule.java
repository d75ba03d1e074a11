/*
 * Sets up the Gin dependency graph for the bridge client. configure() first applies the base
 * application module's bindings, then maps interfaces to their implementations. The @Provides
 * methods build views and components that need set-up work before use. Every binding and provider
 * here is a singleton, so all injection points share one instance per injector; the relative-time
 * component is the one exception. Several providers call init() before returning a view, so
 * consumers always receive it already initialised.
 */
package com.torneno.gwt.bridge;

import com.talsatra.gwt.components.ui.StackedModalDialogManager;
import com.talsatra.sail.client.core.bootstrap.GwtApplicationModule;
import com.torneno.gwt.tempo.client.EventEntryViewPresenterFactory;
import com.torneno.gwt.tempo.client.EventEntryViewPresenterFactoryImpl;
import com.torneno.gwt.tempo.client.ExternalSystemEntryViewPresenterFactory;
import com.torneno.gwt.tempo.client.ExternalSystemEntryViewPresenterFactoryImpl;
import com.torneno.gwt.tempo.client.RecordEntryViewPresenterFactory;
import com.torneno.gwt.tempo.client.RecordEntryViewPresenterFactoryImpl;
import com.torneno.gwt.tempo.client.RecordPickerItemCache;
import com.torneno.gwt.tempo.client.RelativeTimeFormat;
import com.torneno.gwt.tempo.client.ReportEntryViewPresenterFactory;
import com.torneno.gwt.tempo.client.ReportEntryViewPresenterFactoryImpl;
import com.torneno.gwt.tempo.client.component.ActionsView;
import com.torneno.gwt.tempo.client.component.ActionsViewImpl;
import com.torneno.gwt.tempo.client.component.RelativeTimeFormatComponent;
import com.torneno.gwt.tempo.client.model.ExternalSystemEntry;
import com.torneno.gwt.tempo.client.model.RecordEntry;
import com.torneno.gwt.tempo.client.model.ReportEntry;
import com.torneno.gwt.tempo.client.model.UserAtomFeedEntry;
import com.torneno.gwt.tempo.client.presenters.MenuPresenter;
import com.torneno.gwt.tempo.client.socialbox.SocialBroadcastView;
import com.torneno.gwt.tempo.client.socialbox.SocialBroadcastViewImpl;
import com.torneno.gwt.tempo.client.ui.EntryWithValidation;
import com.torneno.gwt.tempo.client.ui.ExternalSystemEntryRenderer;
import com.torneno.gwt.tempo.client.ui.ParticipantsHoverPanel;
import com.torneno.gwt.tempo.client.ui.RecordEntryRenderer;
import com.torneno.gwt.tempo.client.ui.ReportEntryRenderer;
import com.torneno.gwt.tempo.client.ui.UserEntryView;
import com.torneno.gwt.tempo.client.ui.UserEntryViewRenderer;
import com.torneno.gwt.tempo.client.ui.UserProfileCalloutComponent;
import com.torneno.gwt.tempo.client.views.SortHeaderViewImpl;
import com.torneno.gwt.ui.aui.Renderer;
import com.torneno.gwt.ui.components.SingleSelectFacetGroupPresenter;
import com.torneno.gwt.ui.components.TempoViewTab;
import com.torneno.gwt.ui.components.ViewTabWidget;
import com.torneno.gwt.ui.components.ViewTabsImpl;
import com.torneno.gwt.ui.components.ViewTabsView;
import com.google.gwt.core.client.Scheduler;
import com.google.gwt.event.shared.EventBus;
import com.google.gwt.place.shared.PlaceHistoryMapper;
import com.google.inject.Provides;
import com.google.inject.Singleton;
import com.google.inject.TypeLiteral;

public class GwtBridgeGinModule extends GwtApplicationModule {

    @Override
    protected void configure() {
        // Base application bindings are installed first. Gin rejects a second binding for the same
        // key, so a type bound there must not be bound again here.
        super.configure();

        // History tokens come from the bridge's own mapper, whose tokenizer list decides which
        // places can become tokens.
        bind(PlaceHistoryMapper.class).to(GwtBridgePlaceMapper.class).in(Singleton.class);
        // An anonymous TypeLiteral subclass is needed to bind a generic type, because
        // Renderer<UserAtomFeedEntry, UserEntryView> cannot be written as a class literal; both
        // type arguments are part of the key.
        bind(new TypeLiteral<Renderer<UserAtomFeedEntry, UserEntryView>>(){}).to(UserEntryViewRenderer.class).in(Singleton.class);

        // Entry view renderers
        bind(new TypeLiteral<Renderer<RecordEntry, EntryWithValidation>>() {}).to(RecordEntryRenderer.class).in(Singleton.class);
        bind(new TypeLiteral<Renderer<ReportEntry, EntryWithValidation>>() {}).to(ReportEntryRenderer.class).in(Singleton.class);
        // These three keys differ only in the first type argument. For example, injecting
        // Renderer<ReportEntry, EntryWithValidation> resolves to ReportEntryRenderer, and each
        // renderer is shared as a singleton.
        bind(new TypeLiteral<Renderer<ExternalSystemEntry, EntryWithValidation>>() {}).to(ExternalSystemEntryRenderer.class).in(Singleton.class);

        // Presenter factories
        bind(EventEntryViewPresenterFactory.class).to(EventEntryViewPresenterFactoryImpl.class).in(Singleton.class);
        bind(RecordEntryViewPresenterFactory.class).to(RecordEntryViewPresenterFactoryImpl.class).in(Singleton.class);
        bind(ReportEntryViewPresenterFactory.class).to(ReportEntryViewPresenterFactoryImpl.class).in(Singleton.class);
        bind(ExternalSystemEntryViewPresenterFactory.class).to(ExternalSystemEntryViewPresenterFactoryImpl.class).in(Singleton.class);


        // Binding a concrete class with no target makes Gin build MenuPresenter through its own
        // injectable constructor and share that single instance.
        bind(MenuPresenter.class).in(Singleton.class);
    }

    @Provides @Singleton
    StackedModalDialogManager stackedModalDialogManager() {
        // Built directly with new, so Gin injects nothing into the manager, and singleton scope
        // hands every consumer this same instance.
        return new StackedModalDialogManager();
    }

    @Provides @Singleton
    ViewTabsView<TempoViewTab, ViewTabWidget> provideNavigationView() {
        ViewTabsView<TempoViewTab, ViewTabWidget> recyclableView = new ViewTabsImpl<>();
        // init() runs before the view is handed out, so no consumer sees an uninitialised view.
        recyclableView.init();
        return recyclableView;
    }

    @Provides @Singleton
    ViewTabsView<TempoViewTab, SingleSelectFacetGroupPresenter> provideRecordsNavigationView() {
        ViewTabsView<TempoViewTab, SingleSelectFacetGroupPresenter> recyclableView = new ViewTabsImpl<>();
        recyclableView.init();
        return recyclableView;
    }

    @Provides @Singleton
    ActionsView provideActionsView() {
        ActionsView recyclableView = new ActionsViewImpl();
        recyclableView.init();
        return recyclableView;
    }

    @Provides @Singleton
    GwtBridgeView provideGwtBridgeView() {
        GwtBridgeView recyclableView = new GwtBridgeView();
        recyclableView.init();
        return recyclableView;
    }

    @Provides @Singleton
    GwtBridgePresenterMapper provideGwtBridgePresenterMapper() {
        // Its no-argument constructor reaches the static GwtBridgeInjector.INJECTOR itself, so Gin
        // supplies nothing to it here.
        return new GwtBridgePresenterMapper();
    }

    /**
     * Not scoped: each injection point gets a new component, while the scheduler and formatter it
     * wraps come from their own bindings.
     */
    @Provides
    RelativeTimeFormatComponent provideRelativeTimeFormatComponent(Scheduler scheduler, RelativeTimeFormat formatter){
        return new RelativeTimeFormatComponent(scheduler, formatter);
    }

    @Provides @Singleton
    UserProfileCalloutComponent provideUserProfileCalloutComponent(EventBus eventBus){
        // Obtained through the class's static getInstance factory rather than a constructor, with
        // the shared event bus passed in.
        return UserProfileCalloutComponent.getInstance(eventBus);
    }

    @Provides @Singleton
    ParticipantsHoverPanel provideParticipantsHoverPanel(EventBus eventBus){
        ParticipantsHoverPanel hoverPanel = new ParticipantsHoverPanel(eventBus);
        // The panel is initialised once here, after receiving the event bus, and is then reused by
        // every consumer.
        hoverPanel.init();
        return hoverPanel;
    }

    @Provides @Singleton
    SocialBroadcastView providesSocialBroadcastView(EventBus eventBus) {
        // The view is bound to the shared event bus at construction and is handed out as its
        // interface type.
        return new SocialBroadcastViewImpl(eventBus);
    }

    @Provides @Singleton
    SortHeaderViewImpl providesSortHeaderViewImpl(EventBus eventBus) {
        // Provided under the concrete class, so consumers must inject SortHeaderViewImpl itself to
        // receive this instance.
        return new SortHeaderViewImpl(eventBus);
    }

    @Provides @Singleton
    RecordPickerItemCache providesRecordPickerItemCache() {
        // Singleton scope means all record pickers share one cache for the life of the injector.
        return new RecordPickerItemCache();
    }
}
