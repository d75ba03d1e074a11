package com.talsatra.sail.client.history;

import com.torneno.gwt.utils.StringUtils;
import com.google.common.annotations.VisibleForTesting;
import com.google.gwt.event.logical.shared.ValueChangeEvent;

/**
 * Handles history management by keeping the place in the URL hash ("#!/...").
 */

public class HashBangHistorian extends TalsatraHistorian {
    /**
     * Compared with the url, which carries no leading '#'.
     */
    private static final String INTERFACE_HASH = "!/interface";

    /**
     * The last URL set by this historian, used to ignore the hash changes it caused itself
     */
    private String currentUrl = "";

    @Override
    public String getPlace(String path, String hash) {
        if (StringUtils.isNotBlank(hash)) {
            // The sail context keeps its path in the hash too, so both are joined together.
            if (appContext.equals(sailAppContext)) {
                return path + hash;
            }
            return hash;
        }
        return path;
    }

    @Override
    public String getUri(String uri) {
        return appContext.getUri(uri, false);
    }

    @Override
    protected void goTo(String url) {
        // Recorded even when the hash is not updated, so a later matching hashchange is still
        // filtered out.
        currentUrl = url;

        // Interface URLs do not update the browser hash
        boolean isHistoryControlledByReact = url.startsWith(INTERFACE_HASH);

        if (!isHistoryControlledByReact && !isPreventNativeUrlManipulation()) {
            updateHash(url);
        }

    }

    private native void updateHash(String url) /*-{
        $wnd.location.hash = url;
    }-*/;

    @Override
    public final void newItem(String token, boolean issueEvent) {
        // Both a token for the place we are already at and a suppressed page leave history and the
        // listeners untouched.
        if (!isTokenForgettable(token) && !isIgnoreHistoryChanges()) {
            goTo(newUri(token));
            if (issueEvent) {
                // When the URL is not changed, the requested token is passed instead of the
                // current location's.
                ValueChangeEvent.fire(this, isPreventNativeUrlManipulation() ? token : getToken());
            }
        }
    }

    @Override
    protected native void initEvent() /*-{
        var that = this;
        $wnd.window.addEventListener('hashchange', function(event) {

            if (that.@com.talsatra.sail.client.history.HashBangHistorian::currentUrl == $wnd.location.hash.slice(1)) {
                // filter out hash changes made by goTo
                return;
            }
            that.@com.talsatra.sail.client.history.TalsatraHistorian::onHistoryChange()();
        }, false);
    }-*/;

    @Override
    protected String fromSlashToToken(String slash) {
        return safeFromSlashToToken(slash, appContext);
    }

    @VisibleForTesting
    static String safeFromSlashToToken(String slash, AppContext appContext) {
        try {
            return fromSlashToToken0(slash, appContext);
        } catch (IllegalArgumentException ignoreUseDefault) {
            return "";
        }
    }
}
