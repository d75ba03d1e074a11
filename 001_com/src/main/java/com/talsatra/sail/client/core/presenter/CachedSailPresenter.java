package com.talsatra.sail.client.core.presenter;

/**
 * A variant of SailApplicationSailPresenter that loads its content from the server only if it has not
 * been loaded yet.
 *
 */
public class CachedSailPresenter extends SailApplicationSailPresenter {

    private Runnable onLoadCallback;

    public CachedSailPresenter(final Factory factory, final String linkUrl, final Boolean isTopLevelPresenter) {
        super(factory, linkUrl, factory.getPlaceController(), isTopLevelPresenter);
    }

    /**
     * Skips the request once the view has a body, so a callback set through onLoad runs only on
     * the first, actual load.
     */
    @Override
    protected void ensureWidgetLoaded() {
        if (!isLoaded()) {
            super.loadWidgetFromServer(onLoadCallback);
        }
    }

    public boolean isLoaded() {
        return view.hasBody();
    }

    /**
     * Only the latest callback is kept; it must be set before start for the first load to use it.
     */
    public void onLoad(final Runnable callback) {
        this.onLoadCallback = callback;
    }
}
