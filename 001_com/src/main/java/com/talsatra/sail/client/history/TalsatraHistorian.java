package com.talsatra.sail.client.history;

import com.torneno.gwt.utils.StringUtils;
import com.google.common.annotations.VisibleForTesting;
import com.google.common.base.CharMatcher;
import com.google.common.collect.ImmutableList;
import com.google.gwt.core.client.GWT;
import com.google.gwt.event.logical.shared.HasValueChangeHandlers;
import com.google.gwt.event.logical.shared.ValueChangeEvent;
import com.google.gwt.event.logical.shared.ValueChangeHandler;
import com.google.gwt.event.shared.GwtEvent;
import com.google.gwt.event.shared.HandlerRegistration;
import com.google.gwt.event.shared.SimpleEventBus;
import com.google.gwt.http.client.URL;
import com.google.gwt.place.shared.PlaceHistoryHandler;
import com.google.gwt.user.client.Window;

/**
 * Encapsulates the history management of SAIL. In particular, it manages breaking apart breadcrumbs that have extended paths into different url/token.
 */
public abstract class TalsatraHistorian implements PlaceHistoryHandler.Historian, HasValueChangeHandlers<String> {
    /**
     * Each historian has its own bus, and value change listeners register here.
     */
    protected final SimpleEventBus handlers = new SimpleEventBus();

    private static String initialToken = "";
    /**
     * Static and shared by every historian; it is reassigned by removeAppContextFromPath and by
     * newUri for "sail" tokens.
     */
    protected static AppContext appContext;
    private static TalsatraHistorian singleton;
    protected static boolean pageLoaded = false;

    // For ignoring history management on pages where history is managed natively
    private static boolean ignoreHistoryChanges = false;

    // For preventing GWT from manipulating the native History Api
    private static boolean preventNativeUrlManipulation = false;

    // Redirecting token history-pop flow support flag
    private static boolean redirectingTokensSupported = false;

    // Popstate handler -- History back and forward arrow pressed.
    private static boolean navigationTriggeredByBrowserControls = false;

    protected static final SailApplicationAppContext sailAppContext = new SailApplicationAppContext();

    /**
     * Order matters: Tempo is tried first because the sail pattern matches almost any path that
     * has two segments.
     */
    private static final ImmutableList<AppContext> appContexts = ImmutableList.<AppContext>builder().add(new TempoAppContext(), sailAppContext).build();

    /**
     * Prefixes are full path heads such as "news/entry"; TempoAppContext looks for the longest one
     * that matches.
     */
    private static final ImmutableList<String> prefixes = ImmutableList.<String>builder().add("news/entry", "news", "records", "RECORD_DASHBOARD", "recordAction", "reports/view", "reports", "tasks", "actions", "actions/item",
            "profile", "tasks/task", "settings", "news/search", "start-process").build();

    public static void setPageLoaded(){
        pageLoaded = true;
    }

    public static TalsatraHistorian get() {
        if (singleton == null) {
            // Created lazily through deferred binding, which lets the build pick the hash-bang or
            // the HTML5 subclass.
            singleton = GWT.create(PlaceHistoryHandler.Historian.class);
        }
        return singleton;
    }

    /**
     * @deprecated Use {@link #get()} instead, there are only a few cases where it actually makes sense to construct an instance manually.
     */
    @Deprecated
    protected TalsatraHistorian() {
        // Registers the browser listeners once for each instance constructed.
        initEvent();
    }

    /**
     * We have historyChange events fired both when window.history object changes and whenever forward and back buttons are pressed
     */
    protected abstract void initEvent();

    protected abstract String getPlace(String winLocPath, String winLocationHash);

    /**
     * Transform an application URL into a browser URI.
     *
     * @param url The URL token which is used internally by the application.
     * @return A URI to set in the browser.
     */
    protected abstract String getUri(String url);

    protected abstract void goTo(String url);

    @Override
    public String getToken() {
        // Must run before supportsQueryParameters, because this call sets the current appContext.
        String uri = removeAppContextFromPath(getWindowLocationPath());
        String hash = getWindowLocationHash();
        String query = getWindowLocationQuery();
        // All this hassle is brought to you by support for query-string parameters in Tempo
        if (supportsQueryParameters() && query != null && query.length() > 1) {
            uri += query;
        }
        return getTokenGivenAppContext(uri, hash);
    }

    public final String getToken(String winLocationPath, String hash) {
        winLocationPath = removeAppContextFromPath(winLocationPath);
        return getTokenGivenAppContext(winLocationPath, hash);
    }

    private final String getTokenGivenAppContext(String winLocationPath, String hash) {
        if (StringUtils.isNotBlank(hash)) {
            // A hash that does not begin with "#!/" is not ours, so it resolves to no token.
            if (!hash.startsWith("#!/")) {
                return "";
            }
            hash = hash.substring("#!/".length());
        }
        String place = getPlace(winLocationPath, hash);
        String token = fromSlashToToken(place);
        if (StringUtils.isNotBlank(token)) {
            // Everything after the first colon is URL-decoded, so "sail:x" becomes "sail:" plus
            // the decoded x, even when x itself contains a colon.
            String[] s = token.split(":", 2);
            return s[0] + ":" + (s.length == 2 ? URL.decodeQueryString(s[1]) : "");
        }
        return "";
    }

    public final String newUri(String token) {
        // A sail token forces the sail context even when the page was loaded under Tempo.
        if (token.startsWith("sail")){
            appContext = sailAppContext;
        }
        String uri;
        if (StringUtils.isNotBlank(token)) {
            // The token is not blank here, so it is non-null, although startsWith above already
            // requires that.
            uri = appContext.newUri(token);
        } else {
            // Use the initial token's communicated page URL instead
            uri = initialToken;
        }
        if (StringUtils.isBlank(uri)) {
            uri = "";
        }
        return getUri(uri);
    }

    protected void onHistoryChange() {
        ValueChangeEvent.<String>fire(this, getToken());
    }

    protected String fromSlashToToken(String slash) throws IllegalArgumentException {
        return fromSlashToToken0(slash, appContext);
    }

    @VisibleForTesting
    static final String fromSlashToToken0(String slash, AppContext appContext) throws IllegalArgumentException {
        if (CharMatcher.whitespace().matchesAnyOf(slash)) {
            throw new IllegalArgumentException();
        }
        if (slash.isEmpty()) {
            return "";
        }
        if (appContext != null) {
            String token = appContext.fromSlashToToken0(slash, prefixes);
            if (token != null) {
                return token;
            }
        }
        throw new IllegalArgumentException();
    }

    @Override
    public HandlerRegistration addValueChangeHandler(ValueChangeHandler<String> handler) {
        return handlers.addHandler(ValueChangeEvent.getType(), handler);
    }

    @Override
    public abstract void newItem(String token, boolean fireEvent);

    @Override
    public void fireEvent(GwtEvent<?> event) {
        handlers.fireEvent(event);
    }

    protected String getWindowLocationHash() {
        return Window.Location.getHash();
    }

    protected String getWindowLocationPath() {
        return Window.Location.getPath();
    }

    protected String getWindowLocationQuery() {
        return Window.Location.getQueryString();
    }

    /**
     * Removes everything from the root of the application away from the token (e.g., /suite/sailapp/ or /suite/tempo/).
     * <p>
     * Also determines what the current app context is (which is typically used in subsequent calls to decide what to do).
     *
     * @param path
     * @return The path with the proper app context removed from the beginning.
     */
    private String removeAppContextFromPath(String path) {
        // The first context that matches wins and also becomes the current appContext.
        for (AppContext ac : appContexts) {
            if (ac.matches(path)) {
                appContext = ac;
                return ac.removeAppContextFromPath();
            }
        }
        // No context matched, so appContext keeps its previous value.
        return "";
    }

    public static void setInitialToken(String initialToken) {
        TalsatraHistorian.initialToken = StringUtils.isNotBlank(initialToken) ? initialToken : "";
    }

    /**
     * Sets a flag to control if we should ignore history changes.  This will prevent history changes triggered by {@link Hyperlink} and
     * {@link #newItem(String, boolean)} on this page.
     */
    public static void setIgnoreHistoryChanges(boolean ignore) {
        ignoreHistoryChanges = ignore;
    }

    /**
     * Sets a flag to control whether or not the html5 History API should natively manipulate the browser history when this flag is true.
     * This will prevent history changes triggered by {@link Hyperlink} and {@link #newItem(String, boolean)} on this page.
     */
    public static void setPreventNativeUrlManipulation(boolean preventNativeUrlManipulation) {
        TalsatraHistorian.preventNativeUrlManipulation = preventNativeUrlManipulation;
    }

    /**
     * We catch the back and forward arrow navigation events natively, and we must decide whether we are currently leaving a page
     * that does not participate with history, or one that is updating its view only. 
     *
     * In the popstate event handler, we identify and flag a back or forward navigation event; we then consume the flag in
     * {@link #isTokenForgettable(String)} to determine if we should ignore the event or not.
     */
    public static void flagNavigationTriggeredByBrowserControls() {
        TalsatraHistorian.navigationTriggeredByBrowserControls = true;
    }

    /**
     * We must reset this flag when we're finished with it.
     */
    private static void resetNavigationTriggeredByBrowserControlsFlag() {
        TalsatraHistorian.navigationTriggeredByBrowserControls = false;
    }

    /**
     * Enables treating tokens reached through the browser's back and forward controls as forgettable
     * (see {@link #isTokenForgettable(String)}).
     */
    public static void enableRedirectionSupport() {
        TalsatraHistorian.redirectingTokensSupported = true;
    }

    public static boolean isIgnoreHistoryChanges() {
        return ignoreHistoryChanges;
    }

    public static boolean isPreventNativeUrlManipulation() {
        return preventNativeUrlManipulation;
    }

    /**
     * Determines if the new token should not produce a new entry in browser history.
     * 
     * <p>
     * A token is forgettable when it evaluates to the same place we're currently at, or, with redirection support enabled,
     * when the navigation was triggered by the browser's back or forward controls.
     * </p>
     */
    public boolean isTokenForgettable(String oldToken) {
        Token t = Token.fromString(oldToken);
        Token v = Token.fromString(getToken());

        // Forgettable if
        //
        // a) Token redirection support is enforced by caller.
        // b) the previous place produces the same URL as the current token ...
        if (redirectingTokensSupported && navigationTriggeredByBrowserControls) {

            // .. when popstate triggered the history change.
            resetNavigationTriggeredByBrowserControlsFlag();
            return true;
        } else {
            // Token equality decides whether a new history entry would duplicate the current one.
            return v.equals(t);
        }
    }

    /**
     * Returns whether or not our current app context supports the concept of query parameters that should persist in history management
     */
    protected boolean supportsQueryParameters() {
        // Returns false before any path has been matched.
        return appContext != null ? appContext.supportsQueryParameters() : false;
    }
}
