/*
 * Wires the data store client module through GIN. The nested Module binds view interfaces to their
 * implementations and provides shared instances of the entity picker, the RPC command invoker, the
 * modal popup and the place history handler. The Injector interface exposes the presenter and the
 * invoker, and createInjector builds it with GWT.create. The config arrives as a JavaScript object
 * read through native accessors. registerMappings maps ModuleDefaultPlace to a presenter from the
 * injector and hands it the config before returning it, so the injector and config must be
 * available before that place is visited.
 */
package com.torneno.gwt.datastore.client;

import com.talsatra.gwt.styles.Resources;
import com.talsatra.gwt.styles.Styling;
import com.torneno.gwt.command.client.BaseInvokerRPCAsync;
import com.torneno.gwt.datastore.client.commands.DataStoreSafeInvokerAsync;
import com.torneno.gwt.datastore.client.presenters.DataStorePresenter;
import com.torneno.gwt.datastore.client.services.DataStoreRPCService;
import com.torneno.gwt.datastore.client.services.DataStoreRPCServiceAsync;
import com.torneno.gwt.datastore.client.views.DataStoreView;
import com.torneno.gwt.datastore.client.views.DataStoreViewImpl;
import com.torneno.gwt.global.client.ClientResourceFactory;
import com.torneno.gwt.global.client.activity.CompositeActivityMapper;
import com.torneno.gwt.http.client.SecurityProvider;
import com.torneno.gwt.modules.client.AbstractMasterGinModule;
import com.torneno.gwt.modules.client.ApplicationModulePlaceHistoryMapper;
import com.torneno.gwt.modules.client.ClientErrorCodeFormatter;
import com.torneno.gwt.modules.client.CommandInvokerAsync;
import com.torneno.gwt.modules.client.GinApplicationModule;
import com.torneno.gwt.modules.client.place.ModuleDefaultPlace;
import com.torneno.gwt.ui.Presenter;
import com.torneno.gwt.ui.beans.DataTypeDescriptor;
import com.torneno.gwt.ui.components.JsDataTypeUtils;
import com.torneno.gwt.ui.components.LegacyPicker;
import com.torneno.gwt.ui.components.NamedTypeEditView;
import com.torneno.gwt.ui.components.NamedTypeEditViewImpl;
import com.torneno.gwt.ui.components.NamedTypeView;
import com.torneno.gwt.ui.components.NamedTypeViewImpl;
import com.torneno.gwt.ui.components.PopupView;
import com.torneno.gwt.ui.components.PopupViewImpl;
import com.torneno.gwt.ui.components.RemovableView;
import com.torneno.gwt.ui.components.RemovableViewImpl;
import com.torneno.suiteapi.common.exceptions.TalsatraErrorCodeFormatter;
import com.torneno.type.DataTypeProvider;
import com.google.gwt.core.client.GWT;
import com.google.gwt.core.client.JavaScriptObject;
import com.google.gwt.inject.client.GinModules;
import com.google.gwt.inject.client.Ginjector;
import com.google.gwt.place.shared.PlaceHistoryHandler;
import com.google.gwt.user.client.ui.PopupPanel;
import com.google.inject.Inject;
import com.google.inject.Provides;
import com.google.inject.Singleton;
import com.google.web.bindery.event.shared.EventBus;

/**
 * The type arguments tell the base module which injector to create and which JavaScript overlay
 * type to use for the config.
 */
public class DataStoreModule extends GinApplicationModule<DataStoreModule.Injector, DataStoreModule.DataStoreModuleConfigJso> {

    /**
     * Bindings without a scope give a new instance at each injection; the ones marked Singleton
     * are shared across the whole injector.
     */
    public static class Module extends AbstractMasterGinModule {

        @Override
        protected void configure() {
            bind(DataStoreView.class).to(DataStoreViewImpl.class);

            // Named Types
            bind(RemovableView.class).to(RemovableViewImpl.class);
            bind(PopupView.class).to(PopupViewImpl.class);
            bind(NamedTypeView.class).to(NamedTypeViewImpl.class);
            // Because the edit view is a singleton, every presenter that injects
            // NamedTypeEditView, EntityPresenter included, writes its validation messages to the
            // same view instance.
            bind(NamedTypeEditView.class).to(NamedTypeEditViewImpl.class).in(Singleton.class);

            // DataTypeUtils
            bind(DataTypeProvider.class).to(JsDataTypeUtils.class).in(Singleton.class);

            // Error Code Formatter
            bind(TalsatraErrorCodeFormatter.class).to(ClientErrorCodeFormatter.class).in(Singleton.class);
        }

        @Provides
        @Singleton
        LegacyPicker<DataTypeDescriptor> getEntityPicker() {
            // The picker is built with a record type key and an option string that turns on single
            // selection, and is shared as a singleton.
            return new LegacyPicker<DataTypeDescriptor>("datatypesRecordType", "{singlePicker:true}");
        }

        @Provides
        @Singleton
        @Inject
        CommandInvokerAsync getDataStoreInvoker(EventBus eventBus, SecurityProvider securityProvider) {
            // GWT.create produces the RPC proxy. It is wrapped first in BaseInvokerRPCAsync with
            // the security provider, then in DataStoreSafeInvokerAsync, whose displayError shows
            // only the message in an AlertBox and drops the title.
            DataStoreRPCServiceAsync invokerSvc = GWT.create(DataStoreRPCService.class);
            return new DataStoreSafeInvokerAsync(new BaseInvokerRPCAsync(invokerSvc, securityProvider), eventBus);
        }

        @Provides
        @Inject
        @Singleton
        PopupPanel getPopupPanel(Resources resources) {
            // The constructor arguments turn auto-hide off and modal on, so outside clicks neither
            // close the popup nor reach the page. The glass layer then dims everything behind it.
            PopupPanel popup = new PopupPanel(false, true);
            popup.addStyleName(Styling.Popup.INPUT.toString());
            popup.setGlassEnabled(true);
            return popup;
        }

        @Provides @Singleton @Inject
        PlaceHistoryHandler providePlaceHistoryHandler(ApplicationModulePlaceHistoryMapper mapper) {
            // Place tokens in the URL history are resolved through the module's place mapper.
            return new PlaceHistoryHandler(mapper);
        }
    }

    @GinModules(Module.class)
    interface Injector extends Ginjector, ClientResourceFactory {
        DataStorePresenter get();
        CommandInvokerAsync getInvoker();
    }

    /**
     * JavaScriptObject overlays need a protected no-argument constructor and final methods. Each
     * native accessor reads the property of the same name straight from the config object.
     */
    static class DataStoreModuleConfigJso extends JavaScriptObject implements DataStoreModuleConfig {
        protected DataStoreModuleConfigJso() {
        }

        @Override
        public final native int getId() /*-{ return this.id; }-*/;
        @Override
        public final native int getVersion() /*-{ return this.version; }-*/;
        @Override
        public final native boolean getNoChrome() /*-{ return this.noChrome; }-*/;
    }

    @Override
    protected Injector createInjector() {
        // GWT.create generates the injector from the @GinModules annotation on Injector.
        return GWT.create(Injector.class);
    }

    @Override
    protected void registerMappings(CompositeActivityMapper activityMapper) {
        // The base class registers its mappings first, and this module then adds its own default
        // place.
        super.registerMappings(activityMapper);

        activityMapper.register(ModuleDefaultPlace.class, new CompositeActivityMapper.TypedPresenterMapper<ModuleDefaultPlace>() {
            @Override
            public Presenter getPresenter(ModuleDefaultPlace place) {
                // The config is set before the presenter is returned, so it is already present
                // when the activity starts.
                DataStorePresenter presenter = getInjector().get();
                presenter.setConfig(getConfig());
                return presenter;
            }
        });
    }
}
