package com.talsatra.sail.client.core.bootstrap;

import com.talsatra.css.util.CssInjectionHelper;
import com.talsatra.gwt.components.ui.tooltip.ToolTip;
import com.talsatra.gwt.components.util.BrowserInformation;
import com.talsatra.gwt.components.util.StyleUtils;
import com.talsatra.gwt.lifecycle.ShutdownManager;
import com.talsatra.sail.client.legacyform.bootstrap.LegacyFormBootstrap;
import com.torneno.gwt.bridge.GwtBridgeBootstrap;
import com.torneno.gwt.core.client.BaseEntryPoint;
import com.torneno.gwt.global.client.activity.CompositeActivityMapper;
import com.torneno.gwt.tempo.client.TempoApplicationBootstrap;
import com.torneno.gwt.tempo.client.resources.TempoText;
import com.torneno.gwt.ui.components.InformationPanel;
import com.torneno.gwt.ui.components.SimpleRootPanel;
import com.torneno.gwt.ui.window.UrlWindowTarget;
import com.torneno.gwt.utils.AppConfig;
import com.google.gwt.activity.shared.ActivityManager;
import com.google.gwt.core.client.GWT;
import com.google.gwt.dom.client.Style;
import com.google.gwt.event.shared.HandlerRegistration;
import com.google.gwt.place.shared.PlaceChangeEvent;
import com.google.gwt.user.client.Window;
import com.google.gwt.user.client.ui.RootPanel;

/**
 * Main entry point for the SAIL application. Picks the bootstrap for the current path and lets it load the app.
 */
public class SailApplicationEntryPoint extends BaseEntryPoint {

    /**
     * Checked in array order and the first match wins, so an earlier entry takes precedence over a
     * later one when several match the same path.
     */
    private static final GwtApplicationBootstrap[] ALTERNATE_BOOTSTRAPS = new GwtApplicationBootstrap[] {
        GWT.create(GwtBridgeBootstrap.class),
        GWT.create(LegacyFormBootstrap.class),
        GWT.create(TempoApplicationBootstrap.class)
        };

    private static final String DESIGNER_URI_FRAGMENT_DESIGN = "/design/";
    private static final String QUICK_APPS_URI_FRAGMENT_QUICKAPPS = "/quickapps/";
    private static final String ADMIN_URI_FRAGMENT_DESIGN = "/admin/";
    private static final String SITES_URI_FRAGMENT_DESIGN = "/sites/";
    /**
     * Unlike the other fragments this has no trailing slash, so goTo receives "/dblogin" exactly.
     */
    private static final String CLOUD_DB_URI_FRAGMENT_DESIGN = "/dblogin";
    private static final String SYSTEM_LOGS_URI_FRAGMENT_DESIGN = "/logs";
    
    /**
     * Our reference to the {@link GwtApplicationBootstrap} that we effectively delegate our lifecycle to
     */
    private GwtApplicationBootstrap app;
    
    public static void goToDesigner(UrlWindowTarget window) {
        window.goTo(DESIGNER_URI_FRAGMENT_DESIGN);
    }
    
    public static void goToQuickApps(UrlWindowTarget window) {
        window.goTo(QUICK_APPS_URI_FRAGMENT_QUICKAPPS);
    }

    public static void goToAdmin(UrlWindowTarget window) {
        window.goTo(ADMIN_URI_FRAGMENT_DESIGN);
    }
    
    public static void goToCloudDatabase(UrlWindowTarget window) {
        window.goTo(CLOUD_DB_URI_FRAGMENT_DESIGN);
    }

    public static void goToSystemLogs(UrlWindowTarget window) {
        window.goTo(SYSTEM_LOGS_URI_FRAGMENT_DESIGN);
    }

    /**
     * The stub is appended as given, so "abc" goes to "/sites/abc"; a null stub would give
     * "/sites/null".
     */
    public static void goToSite(UrlWindowTarget window, String siteUrlStub) {
        window.goTo(SITES_URI_FRAGMENT_DESIGN + siteUrlStub);
    }
    
    public SailApplicationEntryPoint() {
        // Done in the constructor so shutdown handling exists before onModuleLoad registers
        // clearOnNuke.
        ShutdownManager.ensureInitialized();
    }

    private GwtApplicationBootstrap getApplicationBootstrap(final AppConfig config) {
        for (GwtApplicationBootstrap bootstrap : ALTERNATE_BOOTSTRAPS) {
            // The path is read afresh on each check, so the bootstrap follows the page path at
            // load time.
            if (bootstrap.shouldBeUsed(config, Window.Location.getPath())) {
                return bootstrap;
            }
        }
        // no alternate bootstrap matched, use the default one
        return GWT.create(GwtApplicationBootstrap.class);
    }

    /**
     * The uri templates must be registered before anything that looks them up, and the exception
     * handler is set right after the bootstrap is chosen so later setup failures reach it.
     */
    @Override
    public final void onModuleLoad(final AppConfig config) {

        // populate uri templates
        UriTemplateReader.populateUriTemplatesProvider(config);

        // retrieve the appropriate bootstrap GWT module for the application
        app = getApplicationBootstrap(config);
        
        // Set default uncaught exception handler to log in UI
        GWT.setUncaughtExceptionHandler(app.getExceptionHandler());

        // Instantiate resource factory to deploy appropriate APP
        final SailResourceFactory factory = app.getFactory();

        // set up css
        CssInjectionHelper.initialize();
        // Needs the chosen bootstrap, so it cannot run before getApplicationBootstrap.
        CssInjectionHelper.injectBootstrapCss(app);
        
        StyleUtils.detectBrowserAndTagWithStyles();

        // setup our client side logging
        ClientLogging.setupLogging(config.clientSideLoggingLevel());

        // create an activity mapper and finally the app activity manager for
        // the whole application
        final CompositeActivityMapper activityMapper = new CompositeActivityMapper();
        // The display is set only after the nuke handler is registered, and before the app loads
        // so the first place change has a panel.
        final ActivityManager activityManager = new ActivityManager(activityMapper, factory.getEventBus());
        final RootPanel rootPanel = RootPanel.get(BrowserInformation.getRootElementId());
        final SimpleRootPanel panel = new SimpleRootPanel(rootPanel);
        ShutdownManager.clearOnNuke(new HandlerRegistration() {

            @Override
            public void removeHandler() {
                // Change to a null place so the active activity is stopped
                activityManager.onPlaceChange(new PlaceChangeEvent(null));
            }
        });
        activityManager.setDisplay(panel);
        
        // When framed, the app is never loaded, but tooltips are still initialized.
        if (shouldRunApp(config, panel)) {
            // Finally we pass our config and activity mapper for the whole app to the
            // actual application bootstrap to deploy
            app.loadApp(config, factory, activityMapper);
        }
        ToolTip.init();
    }

    /**
     * Returns false and shows a centered error panel when the page is inside a frame; otherwise
     * returns true and leaves the panel empty.
     */
    private boolean shouldRunApp(AppConfig config, final SimpleRootPanel panel) {
        final boolean isInIframe = config.isWithinFrame();
        if(isInIframe) {
            InformationPanel errorPanel = new InformationPanel();
            errorPanel.setCaption(GWT.<TempoText> create(TempoText.class).iframeErrorText());
            errorPanel.setDisplayAsErrorPanel(); 
            errorPanel.setWidth("521px");
            errorPanel.getElement().getStyle().setMarginTop(10, Style.Unit.PX);
            errorPanel.getElement().getStyle().setProperty("marginLeft", "auto");
            errorPanel.getElement().getStyle().setProperty("marginRight", "auto");
            panel.setWidget(errorPanel);
            // The parent element exists only after setWidget, so these styles must follow it.
            errorPanel.getElement().getParentElement().getStyle().setBackgroundColor("transparent");
            errorPanel.getElement().getParentElement().getStyle().setHeight(100, Style.Unit.PX);
            return false;
        }
        return true;
    }
}
