/*
 * Wires up the query rule client module. A Gin injector built from Module supplies the views, the
 * RPC invoker and the presenter. registerMappings maps places to presenters, and initEventBus
 * refreshes the rules hierarchy after a rule is added. The default place builds a Query from the
 * host page's config object and hands it, with the root folder and chrome flag, to a
 * QueryRulePresenter. QueryRuleModuleConfigJso reads that config, where -1 marks an absent id,
 * folder or version.
 */
package com.torneno.gwt.queryrule.client;

import com.talsatra.gwt.styles.Resources;
import com.talsatra.gwt.styles.Styling;
import com.torneno.gwt.command.client.BaseInvokerRPCAsync;
import com.torneno.gwt.global.client.ClientResourceFactory;
import com.torneno.gwt.global.client.SafeInvokerAsync;
import com.torneno.gwt.global.client.activity.CompositeActivityMapper;
import com.torneno.gwt.http.client.SecurityProvider;
import com.torneno.gwt.modules.client.AbstractMasterGinModule;
import com.torneno.gwt.modules.client.ApplicationModulePlaceHistoryMapper;
import com.torneno.gwt.modules.client.ClientErrorCodeFormatter;
import com.torneno.gwt.modules.client.CommandInvokerAsync;
import com.torneno.gwt.modules.client.GinApplicationModule;
import com.torneno.gwt.modules.client.activity.BackgroundPagePlaceActivityMapper;
import com.torneno.gwt.modules.client.place.BackgroundPagePlace;
import com.torneno.gwt.modules.client.place.ModuleDefaultPlace;
import com.torneno.gwt.queryrule.client.events.QueryRuleAddedEvent;
import com.torneno.gwt.queryrule.client.events.QueryRuleAddedHandler;
import com.torneno.gwt.queryrule.client.presenter.QueryRulePresenter;
import com.torneno.gwt.queryrule.client.services.QueryRuleRpcServiceAsync;
import com.torneno.gwt.queryrule.client.view.QueryRuleView;
import com.torneno.gwt.queryrule.client.view.QueryRuleViewImpl;
import com.torneno.gwt.queryrule.client.view.RuleInputEditView;
import com.torneno.gwt.queryrule.client.view.RuleInputEditViewImpl;
import com.torneno.gwt.queryrule.client.view.RuleInputView;
import com.torneno.gwt.queryrule.client.view.RuleInputViewImpl;
import com.torneno.gwt.ui.Presenter;
import com.torneno.gwt.ui.beans.DataTypeDescriptor;
import com.torneno.gwt.ui.components.AlertBox;
import com.torneno.gwt.ui.components.DataTypeFieldEditView;
import com.torneno.gwt.ui.components.DataTypeFieldEditViewImpl;
import com.torneno.gwt.ui.components.DataTypeFieldView;
import com.torneno.gwt.ui.components.DataTypeFieldViewImpl;
import com.torneno.gwt.ui.components.JsDataTypeUtils;
import com.torneno.gwt.ui.components.LegacyPicker;
import com.torneno.gwt.ui.components.PopupView;
import com.torneno.gwt.ui.components.PopupViewImpl;
import com.torneno.gwt.ui.components.RemovableView;
import com.torneno.gwt.ui.components.RemovableViewImpl;
import com.torneno.gwt.utils.JavaScriptUtilities;
import com.torneno.rules.query.Query;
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
import com.google.inject.TypeLiteral;
import com.google.web.bindery.event.shared.EventBus;

public class QueryRuleModule
    extends
        GinApplicationModule<QueryRuleModule.Injector, QueryRuleModule.QueryRuleModuleConfigJso> {

    @Override
    protected void registerMappings(CompositeActivityMapper activityMapper) {
        // Calls the superclass first, so its registrations are kept next to the two added here.
        super.registerMappings(activityMapper);
        // The injector also serves as the ClientResourceFactory whose scheduler the background
        // mapper uses.
        activityMapper.register(BackgroundPagePlace.class, new BackgroundPagePlaceActivityMapper(getInjector()));
        activityMapper.register(ModuleDefaultPlace.class, new CompositeActivityMapper.TypedPresenterMapper<ModuleDefaultPlace>() {
            public Presenter getPresenter(ModuleDefaultPlace place) {
                // A new Query is built from the config each time the default place is resolved;
                // the presenter comes from the injector.
                Query query = createQuery(getConfig());
                QueryRulePresenter queryRulePresenter = getInjector().get();
                queryRulePresenter.setRulesRootFolderId(getConfig().getRulesRootFolderId());
                queryRulePresenter.setNoChrome(getConfig().getNoChrome());
                queryRulePresenter.setModel(query);
                return queryRulePresenter;
            }
        });
    }

    @Override
    protected void initEventBus(EventBus eventBus) {
        // refresh the rules hierarchy when a query rule is added
        eventBus.addHandler(QueryRuleAddedEvent.TYPE, new QueryRuleAddedHandler() {
            public void onQueryRuleAdded(QueryRuleAddedEvent event) {
                // Refreshes the 'rulesHierarchy' tree at the added rule's folder id.
                JavaScriptUtilities.refreshHierarchy("rulesHierarchy", event.getQueryRule().getFolderId(), "folder");
            }
        });
    }

    @Override
    protected Injector createInjector() {
        // GWT.create generates the Gin injector from the Injector interface and its Module
        // bindings.
        return GWT.create(Injector.class);
    }
    
    /**
     * Copies id and version from the config, where -1 has already become null. A folder equal to
     * the rules root folder is stored as null: folderId 7 with root 7 gives null, and folderId 8
     * with root 7 gives 8.
     */
    private Query createQuery(final QueryRuleModuleConfigJso config) {
    	Query query = new Query();
    	query.setId(config.getId());
    	query.setVersion(config.getVersion());
    	Long folderId = config.getFolderId();
    	if (folderId != null && folderId.equals(config.getRulesRootFolderId())) {
    	    folderId = null;
    	}
    	query.setFolderId(folderId);
    	return query;
    }
        
    /**
     * Gin bindings for the views, the data type provider and the error formatter, plus provider
     * methods for the invoker, picker, popup and history handler.
     */
    public static class Module extends AbstractMasterGinModule {
        @Override
        protected void configure() {
            bind(RemovableView.class).to(RemovableViewImpl.class);
            bind(PopupView.class).to(PopupViewImpl.class);
            bind(RuleInputView.class).to(RuleInputViewImpl.class);            
            // As a singleton, one rule input edit view is shared by every injection point.
            bind(RuleInputEditView.class).to(RuleInputEditViewImpl.class).in(Singleton.class);
            bind(DataTypeFieldView.class).to(DataTypeFieldViewImpl.class);
            bind(DataTypeFieldEditView.class).to(DataTypeFieldEditViewImpl.class);
            // A TypeLiteral is needed to bind the generic QueryRuleView<Query.Filter>, which a
            // plain class literal cannot express.
            bind(new TypeLiteral<QueryRuleView<Query.Filter>>() {
            }).to(QueryRuleViewImpl.class);            
            bind(DataTypeProvider.class).to(JsDataTypeUtils.class).in(Singleton.class);
            bind(TalsatraErrorCodeFormatter.class).to(ClientErrorCodeFormatter.class).in(Singleton.class);
        }

        @Provides
        @Singleton
        @Inject
        CommandInvokerAsync provideQueryRuleInvoker(EventBus eventBus, QueryRuleRpcServiceAsync invokerSvc, SecurityProvider securityProvider) {
            // Wraps the base RPC invoker together with the event bus; the override shows only the
            // message in an AlertBox and drops the title.
            return new SafeInvokerAsync(new BaseInvokerRPCAsync(invokerSvc, securityProvider), eventBus) {
                @Override
                protected void displayError(String title, String message) {
                    AlertBox.show(message);
                };
            };
        }

        @Provides
        @Singleton
        LegacyPicker<DataTypeDescriptor> provideRuleParamPicker() {
            // Picker for 'datatypesRecordType' with the options string {singlePicker:true}.
            return new LegacyPicker<DataTypeDescriptor>("datatypesRecordType", "{singlePicker:true}");

        }

        @Provides
        @Inject
        @Singleton
        PopupPanel providePopupPanel(Resources resources) {
            // PopupPanel(false, true) turns autoHide off and modal on, so the popup stays open
            // until closed in code and blocks outside events; the glass covers the page behind it.
            PopupPanel popup = new PopupPanel(false, true);
            popup.addStyleName(Styling.Popup.INPUT.toString());
            popup.setGlassEnabled(true);            
            return popup;
        }

        @Provides
        @Inject
        @Singleton
        PlaceHistoryHandler providePlaceHistoryHandler(ApplicationModulePlaceHistoryMapper mapper) {
            // As a singleton, the whole module shares one history handler built over its place
            // history mapper.
            return new PlaceHistoryHandler(mapper);
        }
    }

    /**
     * Gin injector backed by Module; it is also the ClientResourceFactory given to the background
     * mapper.
     */
    @GinModules(Module.class)
    interface Injector
        extends
            Ginjector,
            ClientResourceFactory {

        QueryRulePresenter get();
                
        ApplicationModulePlaceHistoryMapper getPlaceHistoryMapper();        
    }
    
    /**
     * Overlay on the host page's config object. folderId, id and version are read as ints, and -1
     * becomes null: id -1 gives null, and id 12 gives 12L.
     */
    public static class QueryRuleModuleConfigJso extends JavaScriptObject {
        private static final int NO_ID = -1;
        /**
         * Overlay types need a protected no-argument constructor; instances come from JavaScript,
         * never from new.
         */
        protected QueryRuleModuleConfigJso() {}
        public final Long getFolderId() {
            int folderId = getFolderIntId();
            if (folderId == NO_ID) return null;
            return (long)folderId;
        }        
        public final Long getId() {
            int id = getIntId();
            if (id == NO_ID) return null;
            return (long)id;
        }        
        public final Integer getVersion() {
            int version = getIntVersion();
            if (version == NO_ID) return null;
            return version;
        }
        /**
         * Unlike the other ids, -1 is not mapped to null here, so createQuery always compares
         * against a non-null root id.
         */
        public final Long getRulesRootFolderId() {
            return (long)getRulesRootFolderIntId();
        }                
        public final Boolean getNoChrome() {
            return getBoolNoChrome();
        }
            
        private final native int getFolderIntId() /*-{
            return this.folderId;
        }-*/;
        
        private final native int getIntId() /*-{
            return this.id;
        }-*/;
        
        /**
         * Reads the JS property qrRootFolderId, not rulesRootFolderId.
         */
        private final native int getRulesRootFolderIntId() /*-{
            return this.qrRootFolderId;
        }-*/;
        
        private final native int getIntVersion() /*-{
            return this.version;
        }-*/;
        
        private final native boolean getBoolNoChrome() /*-{
            return this.noChrome;
        }-*/;        
    }
}
