/*
 * Presenter for top-level Tempo pages that adds a menu sub-presenter to the inherited top-level
 * presenter behaviour and keeps both in step with navigation. The constructor applies the initial
 * place's window title, menu place and style name. start and onStop start and stop the menu
 * together with the inherited lifecycle. A place-change handler registered in addHandlers moves
 * the menu to each new place, adds that place's style to the root widget and, for news places,
 * stores the selected facet in local storage.
 */
package com.torneno.gwt.tempo.client.presenters;

import com.talsatra.gwt.storage.LocalStorage;
import com.torneno.gwt.modules.client.SafeResettableEventBus;
import com.torneno.gwt.tempo.client.TempoInjector;
import com.torneno.gwt.tempo.client.model.BaseAtomFeed;
import com.torneno.gwt.tempo.client.model.FeedEntriesFeed;
import com.torneno.gwt.tempo.client.model.FeedEntry;
import com.torneno.gwt.tempo.client.places.NewsPlace;
import com.torneno.gwt.tempo.client.places.TempoPlace;
import com.torneno.gwt.tempo.client.views.TempoView;
import com.torneno.gwt.ui.components.PresenterSupport;
import com.torneno.tempo.common.shared.filters.ViewTab;
import com.google.gwt.place.shared.PlaceChangeEvent;
import com.google.gwt.user.client.ui.AcceptsOneWidget;
import com.google.web.bindery.event.shared.EventBus;

/**
 * <b>Every</b> top-level presenter within an organization's Tempo.
 */
public class TempoPresenter extends TopLevelPresenter<TempoInjector, TempoPlace, TempoView>
{
    private final MenuPresenter menu;
    private final LocalStorage localStorage;

    private PresenterSupport<?> content;
    private SafeResettableEventBus contentEventBus;
    private FeedEntriesFeed<?> model;

    public TempoPresenter(TempoInjector i, TempoPlace place, MenuPresenter menu, PresenterSupport<?> message, PresenterSupport<?> sort, PresenterSupport<?> content, PresenterSupport<?> filters, BaseAtomFeed<? extends FeedEntry> feed)
    {
        super(i, place, content, message, sort, filters, feed);
        setWindowTitle(place.getWindowTitle());
        this.localStorage = i.getLocalStorage();
        this.menu = menu;
        this.menu.setPlace(place);
        // The view may have no widget yet, so the style name is only added when one exists.
        if (view.asWidget() != null) {
            view.asWidget().addStyleName(place.getStyleName());
        }
    }

    /* (non-Javadoc)
     * @see com.torneno.gwt.ui.components.PresenterSupport#start(com.google.gwt.user.client.ui.AcceptsOneWidget, com.google.web.bindery.event.shared.EventBus)
     */
    @Override
    public void start(AcceptsOneWidget panel, EventBus eventBus)
    {
        // The inherited start runs first, before the menu is started on the view's menu container
        // with the same event bus.
        super.start(panel, eventBus);

        this.menu.start(view.getMenuContainer(), eventBus);

        if (view.asWidget() != null) {
            // Menu-building listeners are attached to the root element of this presenter's widget,
            // so menu events raised anywhere inside the page reach the menu.
            menu.addBuildMenuListeners(view.asWidget().getElement());
        }
    }

    @Override
    public void onStop()
    {
        // The menu is stopped before the inherited teardown runs.
        menu.onStop();

        super.onStop();
    }

    /*
     * @see com.torneno.gwt.tempo.client.presenters.TopLevelPresenter#addHandlers()
     */
    @Override
    protected void addHandlers()
    {
        super.addHandlers();

        eventBus.addHandler(PlaceChangeEvent.TYPE, new PlaceChangeEvent.Handler()
        {
            @Override
            public void onPlaceChange(PlaceChangeEvent event)
            {
                // Each place reported on this bus is taken to be a TempoPlace; any other place
                // type makes this cast throw.
                TempoPlace newPlace = (TempoPlace) event.getNewPlace();
                menu.setPlace(newPlace);
                ViewTab facet = newPlace.getFacet();

                if (view.asWidget() != null){
                    // The new place's style name is added to the root widget on every change.
                    view.asWidget().addStyleName(newPlace.getStyleName());
                }

                if (newPlace instanceof NewsPlace) {
                    // The facet suffix is stored so the news facet can be restored later; a place
                    // with no facet stores an empty string.
                    localStorage.put(LocalStorage.Keys.TEMPO_NEWS_FACET, facet != null ? facet.getSuffix() : "");
                }
            }
        });
    }

    /**
     * Set the place, and optionally update the window title too.
     * @param place new place
     * @param updateWindowTitle whether to update the window title as well
     */
    public void setPlace(TempoPlace place, boolean updateWindowTitle)
    {
      // This delegates to the inherited setPlace; the window title changes only when the flag is
      // true.
      setPlace(place);
      if (updateWindowTitle) {
          setWindowTitle(place.getWindowTitle());
      }
    }
}
