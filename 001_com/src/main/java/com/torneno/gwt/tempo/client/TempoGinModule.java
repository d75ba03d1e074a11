/*
 * Configures the dependency-injection bindings for the client: it first applies the inherited
 * application bindings, then maps place history, entry renderers and entry presenter factories to
 * their implementations, each as a single shared instance. Provider methods build the views and
 * components that need construction arguments or an `init()` call before first use. Most provided
 * objects are singletons per injector; the relative-time formatter component is the exception and
 * is created anew on each injection.
 */
package com.torneno.gwt.tempo.client;

import com.talsatra.gwt.components.ui.StackedModalDialogManager;
import com.talsatra.sail.client.core.bootstrap.GwtApplicationModule;
import com.torneno.gwt.tempo.client.component.ActionsView;
import com.torneno.gwt.tempo.client.component.ActionsViewImpl;
import com.torneno.gwt.tempo.client.component.RelativeTimeFormatComponent;
import com.torneno.gwt.tempo.client.model.ExternalSystemEntry;
import com.torneno.gwt.tempo.client.model.RecordEntry;
import com.torneno.gwt.tempo.client.model.ReportEntry;
import com.torneno.gwt.tempo.client.model.UserAtomFeedEntry;
import com.torneno.gwt.tempo.client.places.TempoPlaceHistoryMapper;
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
import com.torneno.gwt.tempo.client.views.TempoView;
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

public class TempoGinModule extends GwtApplicationModule {

    @Override
    protected void configure() {
        // The parent module's bindings are installed first so this module adds to them; dropping
        // this call would leave the inherited bindings unregistered.
        super.configure();

        bind(PlaceHistoryMapper.class).
        to(TempoPlaceHistoryMapper.class).
        in(Singleton.class);

        // A `TypeLiteral` is needed because generic type arguments are erased at runtime. Without
        // it, the four `Renderer` bindings below could not be told apart, since each pairs a
        // different entry model with its view type.
        bind(new TypeLiteral<Renderer<UserAtomFeedEntry, UserEntryView>>(){}).
        to(UserEntryViewRenderer.class).
        in(Singleton.class);

        bind(new TypeLiteral<Renderer<RecordEntry, EntryWithValidation>>(){}).
        to(RecordEntryRenderer.class).
        in(Singleton.class);

        bind(new TypeLiteral<Renderer<ReportEntry, EntryWithValidation>>(){}).
        to(ReportEntryRenderer.class).
        in(Singleton.class);

        bind(new TypeLiteral<Renderer<ExternalSystemEntry, EntryWithValidation>>(){}).
        to(ExternalSystemEntryRenderer.class).
        in(Singleton.class);

        // Each entry kind (event, record, report, external system) gets its own presenter factory
        // interface bound to a matching implementation.
        bind(EventEntryViewPresenterFactory.class).
        to(EventEntryViewPresenterFactoryImpl.class).
        in(Singleton.class);

        bind(RecordEntryViewPresenterFactory.class).
        to(RecordEntryViewPresenterFactoryImpl.class).
        in(Singleton.class);

        bind(ReportEntryViewPresenterFactory.class).
        to(ReportEntryViewPresenterFactoryImpl.class).
        in(Singleton.class);

        bind(ExternalSystemEntryViewPresenterFactory.class).
        to(ExternalSystemEntryViewPresenterFactoryImpl.class).
        in(Singleton.class);

        // Bound to itself only to give it singleton scope, so every injection point shares one
        // menu presenter.
        bind(MenuPresenter.class).in(Singleton.class);
    }

    @Provides @Singleton
    StackedModalDialogManager stackedModalDialogManager() {
        return new StackedModalDialogManager();
    }

    /**
     * This and the next provider return the same implementation class, but their different type
     * arguments make them separate keys, so each gets its own instance. The view is initialised
     * here so consumers receive it ready to use.
     */
    @Provides @Singleton
    ViewTabsView<TempoViewTab, ViewTabWidget> provideNavigationView() {
        ViewTabsView<TempoViewTab, ViewTabWidget> recyclableView = new ViewTabsImpl<>();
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
    TempoView provideTempoView() {
        TempoView recyclableView = new TempoView();
        recyclableView.init();
        return recyclableView;
    }

    @Provides
    RelativeTimeFormatComponent provideRelativeTimeFormatComponent(Scheduler scheduler, RelativeTimeFormat formatter) {
        return new RelativeTimeFormatComponent(scheduler, formatter);
    }

    /**
     * The instance comes from the class's own `getInstance` factory method rather than from a
     * constructor call.
     */
    @Provides @Singleton
    UserProfileCalloutComponent provideUserProfileCalloutComponent(EventBus eventBus) {
        return UserProfileCalloutComponent.getInstance(eventBus);
    }

    /**
     * The panel is built with the event bus and initialised before being handed out as the single
     * shared instance.
     */
    @Provides @Singleton
    ParticipantsHoverPanel provideParticipantsHoverPanel(EventBus eventBus) {
        final ParticipantsHoverPanel hoverPanel = new ParticipantsHoverPanel(eventBus);
        hoverPanel.init();
        return hoverPanel;
    }

    @Provides @Singleton
    SocialBroadcastView providesSocialBroadcastView(EventBus eventBus) {
        return new SocialBroadcastViewImpl(eventBus);
    }

    @Provides @Singleton
    SortHeaderViewImpl providesSortHeaderViewImpl(EventBus eventBus) {
        return new SortHeaderViewImpl(eventBus);
    }

    @Provides @Singleton
    RecordPickerItemCache providesRecordPickerItemCache() {
        return new RecordPickerItemCache();
    }
}
