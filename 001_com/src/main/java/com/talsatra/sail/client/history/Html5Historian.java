package com.talsatra.sail.client.history;

import com.torneno.gwt.utils.StringUtils;
import com.google.gwt.event.logical.shared.ValueChangeEvent;

public class Html5Historian extends TalsatraHistorian {
    private static final String SAIL_DESIGN_INTERFACE = "sail:design/interface";
    private static final String SAIL_DESIGN_RECORD = "sail:design/record";

    @Override
    public String getPlace(String path, String hash) {
        if (StringUtils.isNotBlank(hash)) {
            if (appContext.equals(sailAppContext)) {
                return path + hash;
            }
            // replace the current history entry with the hash place instead of adding a new one
            this.replaceState(hash);
            return hash;
        }
        return path;
    }

    @Override
    public String getUri(String uri) {
        return appContext.getUri(uri, true);
    }

    @Override
    protected void goTo(String url) {
        if (!isPreventNativeUrlManipulation()) {
            pushState(url);
        }
    }

    @Override //If issueEvent is true, the listeners will be notified
    public void newItem(String token, boolean issueEvent) {
        if (!isTokenForgettable(token) && !isIgnoreHistoryChanges()) {
            // Design pages replace the current entry, so Back skips the intermediate design
            // states.
            if (getToken().startsWith(SAIL_DESIGN_INTERFACE) ||
                getToken().startsWith(SAIL_DESIGN_RECORD)) {
                this.replaceState(newUri(token));
            } else {
                goTo(newUri(token));
            }
            if (issueEvent) {
                // This is read after the URL changes, so listeners receive the token of the new
                // location. When the URL is not changed, the requested token is passed instead.
                ValueChangeEvent.fire(this, isPreventNativeUrlManipulation() ? token : getToken());
            }
        }
    }

    private void pushState(String url) {
        String updateUrl = url;
        // Contexts without query support keep the page's current query string on the new URL.
        if (!supportsQueryParameters()) {
            updateUrl = updateUrl + this.getWindowLocationQuery();
        }
        this.pushStateNative(updateUrl);
    }

    private native void pushStateNative(String url) /*-{
        $wnd.history.pushState({}, '', url);
    }-*/;

    private void replaceState(String url) {
        String updateUrl = url;
        if (!supportsQueryParameters()) {
            updateUrl += this.getWindowLocationQuery();
        }
        this.replaceStateNative(updateUrl);
    }

    private native void replaceStateNative(String url) /*-{
        $wnd.history.replaceState({}, '', url);
    }-*/;

    @Override
    protected native void initEvent() /*-{
        var that = this;
        $wnd.window.onpopstate = $entry(function(event) {
            // Only react once the page has loaded and history handling is enabled
            if (@com.talsatra.sail.client.history.TalsatraHistorian::pageLoaded
                    && (!@com.talsatra.sail.client.history.TalsatraHistorian::isIgnoreHistoryChanges()()) && (!@com.talsatra.sail.client.history.TalsatraHistorian::isPreventNativeUrlManipulation()())) {
                @com.talsatra.sail.client.history.TalsatraHistorian::flagNavigationTriggeredByBrowserControls()();

                // GWT history resync
                that.@com.talsatra.sail.client.history.TalsatraHistorian::onHistoryChange()();
            }
        });
    }-*/;
}
