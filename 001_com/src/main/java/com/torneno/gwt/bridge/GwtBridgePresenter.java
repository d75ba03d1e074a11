/*
 * Top-level presenter that mounts the bridge view into a container element supplied by the host
 * page, instead of into a GWT panel. The view is attached when the superclass asks for the widget
 * and again on every place change, but only when the host returns a container that is empty. On
 * each Tempo place change it also updates the window title, adds the place's style name to the
 * view, and for news places saves the selected facet in local storage.
 */
package com.torneno.gwt.bridge;

import com.talsatra.gwt.storage.LocalStorage;
import com.torneno.gwt.tempo.client.model.TopEventAtomFeed;
import com.torneno.gwt.tempo.client.places.NewsPlace;
import com.torneno.gwt.tempo.client.places.TempoPlace;
import com.torneno.gwt.tempo.client.presenters.TopLevelPresenter;
import com.torneno.gwt.ui.components.PresenterSupport;
import com.torneno.tempo.common.shared.filters.ViewTab;
import com.google.gwt.dom.client.Element;
import com.google.gwt.place.shared.Place;
import com.google.gwt.place.shared.PlaceChangeEvent;
import com.google.gwt.user.client.ui.AcceptsOneWidget;

public class GwtBridgePresenter extends TopLevelPresenter<GwtBridgeInjector, Place, GwtBridgeView> {

    /**
     * Taken from the injector once at construction and used by the place-change handler.
     */
    private final LocalStorage localStorage;

    public GwtBridgePresenter(GwtBridgeInjector injector,
                              Place place,
                              PresenterSupport<?> contentPresenter,
                              PresenterSupport<?> messagePresenter,
                              PresenterSupport<?> sortPresenter,
                              PresenterSupport<?> facetsPresenter,
                              TopEventAtomFeed feedModel) {
        super(injector, place, contentPresenter, messagePresenter, sortPresenter, facetsPresenter, feedModel);

        // Only Tempo places carry a window title, so other places leave the title unchanged.
        if (place instanceof TempoPlace) {
            setWindowTitle(((TempoPlace) place).getWindowTitle());
        }

        localStorage = injector.getLocalStorage();
    }

    @Override
    protected void setWidget(AcceptsOneWidget parentPanel) {
        // The panel offered by the superclass is ignored; the view always goes into the
        // host-supplied element.
        setWidget();
    }

    private void setWidget() {
        Element containerElement = getContainer();
        // The host may return no container, and a container that already has child nodes is left
        // alone, so repeated calls never add the view twice.
        if (null != containerElement && !containerElement.hasChildNodes()) {
            ExternalPanel container = new ExternalPanel(containerElement);
            // The wrapper is cleared before the view is added, so the view is its only child.
            container.clear();
            container.add(getView());
        }
    }

    @Override
    protected void addHandlers() {
        super.addHandlers();

        eventBus.addHandler(PlaceChangeEvent.TYPE, new PlaceChangeEvent.Handler() {
            @Override
            public void onPlaceChange(PlaceChangeEvent event) {
                // re-attach the view if the external container is empty
                setWidget();

                // Only Tempo places carry a title, style and facet; other place types are skipped.
                if (!(event.getNewPlace() instanceof TempoPlace)) {
                    return;
                }
                TempoPlace newPlace = (TempoPlace) event.getNewPlace();
                setWindowTitle(newPlace.getWindowTitle());
                ViewTab facet = newPlace.getFacet();
                if (view.asWidget() != null) {
                    view.asWidget().addStyleName(newPlace.getStyleName());
                }
                if (newPlace instanceof NewsPlace) {
                    // A missing facet stores an empty string, so a stale facet from an earlier
                    // news visit is always overwritten.
                    localStorage.put(LocalStorage.Keys.TEMPO_NEWS_FACET, (facet != null ? facet.getSuffix() : ""));
                }
            }
        });
    }

    /**
     * Asks the host page's TempoStickTo object for the element the view should live in; the result
     * may be null.
     */
    private static native Element getContainer() /*-{
        return $wnd.TempoStickTo.getContainer();
    }-*/;
}
