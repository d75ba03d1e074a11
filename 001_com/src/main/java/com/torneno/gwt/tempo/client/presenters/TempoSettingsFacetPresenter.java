/*
 * Presenter for the view-tab navigation of a settings page, which keeps the selected tab matched
 * to the current settings place. The presenter listens on the event bus for two things: a settings
 * feed response and place changes. When the feed arrives, each tab is marked selected or not by
 * comparing its filter rel with the place's tab type, and then the tabs are passed to the view.
 * Clicking a tab builds a new place from it and navigates there. The resulting PlaceChangeEvent
 * returns through onPlaceChange, which replaces the stored place and the tab renderer.
 */
package com.torneno.gwt.tempo.client.presenters;

import com.torneno.gwt.command.client.CommandCallbackResponseHandlerAdapter;
import com.torneno.gwt.command.client.event.ResponseEvent;
import com.torneno.gwt.global.client.ClientResourceFactory;
import com.torneno.gwt.global.client.CommandCallbackErrorAdapter;
import com.torneno.gwt.tempo.client.ViewTabRenderer;
import com.torneno.gwt.tempo.client.commands.GetFeedResponse;
import com.torneno.gwt.tempo.client.commands.GetSettingsFeedCommand;
import com.torneno.gwt.tempo.client.model.FeedEntriesFeed;
import com.torneno.gwt.tempo.client.model.SettingsAtomFeed;
import com.torneno.gwt.tempo.client.places.TempoSettingsPlace;
import com.torneno.gwt.ui.aui.components.FacetGroupRenderer;
import com.torneno.gwt.ui.components.PresenterSupport;
import com.torneno.gwt.ui.components.TempoViewTab;
import com.torneno.gwt.ui.components.ViewTabWidget;
import com.torneno.gwt.ui.components.ViewTabsView;
import com.torneno.tempo.common.Constants;
import com.torneno.tempo.common.shared.filters.SettingsViewTab;
import com.google.gwt.place.shared.Place;
import com.google.gwt.place.shared.PlaceChangeEvent;
import com.google.gwt.place.shared.PlaceController;
import com.google.web.bindery.event.shared.EventBus;

import java.util.List;

/**
 * Controls facet views within a settings page.
 */
public class TempoSettingsFacetPresenter extends PresenterSupport<ViewTabsView<TempoViewTab, ViewTabWidget>> implements ViewTabsView.Presenter, PlaceChangeEvent.Handler
{
    public interface Factory extends ClientResourceFactory
    {
        ViewTabsView<TempoViewTab, ViewTabWidget> getTempoSettingsNavigationView();
        TempoSettingsFacetPresenterTextBundle getTempoSettingsFacetPresenterTextBundle();
    }

    private TempoSettingsPlace place;

    private final PlaceController placeController;
    /**
     * The first renderer always uses the settings menu item; setPlace later replaces it with one
     * built from the place's own menu item.
     */
    private ViewTabRenderer viewTabRenderer = new ViewTabRenderer(this, Constants.MenuItem.SETTINGS);
    private TempoSettingsFacetPresenterTextBundle textBundle;

    public TempoSettingsFacetPresenter(Factory factory, TempoSettingsPlace place)
    {
        super(factory.getTempoSettingsNavigationView());
        this.place = place;
        this.placeController = factory.getPlaceController();
        this.textBundle = factory.getTempoSettingsFacetPresenterTextBundle();
        // The presenter registers itself with the view before the renderers are set, so tab and
        // facet clicks reach this presenter.
        view.setPresenter(this);

        view.setViewTabRenderer(viewTabRenderer);
        view.setFacetsRenderer(new FacetGroupRenderer(this));
    }

    /*
     * @see com.torneno.gwt.ui.components.PresenterSupport#addResponseHandlers(com.google.web.bindery.event.shared.EventBus)
     */
    @Override
    protected void addResponseHandlers(EventBus eventBus)
    {
        // This presenter handles its own place changes, so the place stays current after
        // onViewTabClick navigates.
        eventBus.addHandler(PlaceChangeEvent.TYPE, this);

        // Feed-loading errors are reported using this bundle's generic title as the default error
        // title.
        eventBus.addHandler(ResponseEvent.TYPE, new GetSettingsFeedResponseHandler(eventBus, textBundle.genericErrorTitle())
        {
            @Override
            public void onSuccess(GetFeedResponse<SettingsAtomFeed> result)
            {
                onFeedUpdate(result.getFeed());
            }
        });
    }

    /**
     * @param feed response of atom document
     */
    private void onFeedUpdate(FeedEntriesFeed<?> feed)
    {
        // Selection flags are updated before the tabs reach the view, so the view receives them
        // already marked.
        updateSelectedViewTab(feed.getViewTabs());
        view.setViewTabs(feed.getViewTabs());
    }

    /**
     * @param filters view tabs whose selection is updated to match the current place
     */
    private void updateSelectedViewTab(List<TempoViewTab> filters)
    {
        SettingsViewTab.Tabs facet = place.getViewTabType();
        // If the place has no tab type, the tabs keep whatever selection flags the feed gave them.
        if (facet != null) {
            for (TempoViewTab f : filters) {
                // Only the rel of the tab's filter decides selection, so more than one tab can end
                // up selected if several rels match.
                boolean selected = facet.isMatchingRel(f.getFilter().getRel());
                f.setSelected(selected);
            }
        }
    }

    /*
     * @see com.torneno.gwt.ui.components.ViewTabsView.Presenter#onFacetClick()
     */
    @Override
    public void onFacetClick()
    {
        // Not used
    }

    /*
    * @see com.torneno.gwt.ui.components.ViewTabsView.Presenter#onViewTabClick(com.torneno.gwt.ui.components.TempoViewTab)
    */
    @Override
    public void onViewTabClick(TempoViewTab viewTab)
    {
        Place newPlace = place.create(viewTab);
        // Navigating fires a PlaceChangeEvent, which comes back through onPlaceChange to update
        // the stored place and the renderer.
        placeController.goTo(newPlace);
    }

    @Override
    public void onSearch(String query)
    {
        // Not used
    }

    /*
     * @see com.google.gwt.place.shared.PlaceChangeEvent.Handler#onPlaceChange(com.google.gwt.place.shared.PlaceChangeEvent)
     */
    @Override
    public void onPlaceChange(PlaceChangeEvent event)
    {
      // Place changes to places that are not settings places are ignored, so the last settings
      // place is kept.
      if (event.getNewPlace() instanceof TempoSettingsPlace) {
          setPlace((TempoSettingsPlace) event.getNewPlace());
      }
    }

    private void setPlace(TempoSettingsPlace place)
    {
        this.place = place;
        // A new renderer is built for each place, bound to that place's menu item.
        view.setViewTabRenderer(new ViewTabRenderer(this, place.getMenuItem()));
    }

    /**
     * This is public and static so other settings presenters, such as the subscriptions presenter,
     * can reuse it and override onSuccess. Errors go to an error adapter built with the event bus
     * and the caller's default title.
     */
    public static class GetSettingsFeedResponseHandler extends CommandCallbackResponseHandlerAdapter<GetSettingsFeedCommand,GetFeedResponse<SettingsAtomFeed>>
    {
        public GetSettingsFeedResponseHandler(EventBus eventBus, String defaultTitle)
        {
            super(GetFeedResponse.class, new CommandCallbackErrorAdapter<GetFeedResponse<SettingsAtomFeed>>(eventBus, defaultTitle)
            {
                // nothing
            });
        }
    }
}
