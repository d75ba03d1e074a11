/*
 * Drives the records navigation panel: view tabs, facet groups and the search box. When a records
 * feed response arrives, it keeps the feed's facets, renders facet groups and view tabs, stores
 * the search link and syncs the search box with the current place. Facet clicks, tab clicks and
 * searches each update or replace the stored RecordsPlace and navigate to it through the
 * PlaceController. The PlaceChangeEvent handler then stores the new place and refreshes the search
 * box. Searching with text needs a feed response first, because the search link is only set there.
 */
package com.torneno.gwt.tempo.client.presenters;

import com.torneno.common.query.Facet;
import com.torneno.gwt.command.client.event.ResponseEvent;
import com.torneno.gwt.global.client.ClientResourceFactory;
import com.torneno.gwt.tempo.client.ViewTabRenderer;
import com.torneno.gwt.tempo.client.commands.GetFeedResponse;
import com.torneno.gwt.tempo.client.model.RecordsFeed;
import com.torneno.gwt.tempo.client.model.SafeFeedLink;
import com.torneno.gwt.tempo.client.places.RecordsPlace;
import com.torneno.gwt.ui.aui.components.FacetGroupRenderer;
import com.torneno.gwt.ui.components.FacetGroup;
import com.torneno.gwt.ui.components.PresenterSupport;
import com.torneno.gwt.ui.components.SingleSelectFacetGroupPresenter;
import com.torneno.gwt.ui.components.TempoViewTab;
import com.torneno.gwt.ui.components.ViewTabWidget;
import com.torneno.gwt.ui.components.ViewTabsView;
import com.torneno.gwt.utils.StringUtils;
import com.torneno.tempo.common.Constants;
import com.torneno.tempo.common.shared.filters.RecordsViewTab;
import com.torneno.tempo.common.shared.filters.ViewTab;
import com.google.common.base.Strings;
import com.google.common.collect.ImmutableList;
import com.google.common.collect.Lists;
import com.google.common.collect.Sets;
import com.google.gwt.place.shared.PlaceChangeEvent;
import com.google.gwt.place.shared.PlaceController;
import com.google.gwt.safehtml.shared.UriUtils;
import com.google.web.bindery.event.shared.EventBus;

import java.util.Collection;
import java.util.List;
import java.util.Set;

public class RecordFacetsPresenter extends PresenterSupport<ViewTabsView<TempoViewTab, ViewTabWidget>> implements ViewTabsView.Presenter, PlaceChangeEvent.Handler {

    /**
     * Holds the facet groups the view returned for the last feed that had facets; it stays empty
     * until then, so an early facet click selects no ids.
     */
    private List<SingleSelectFacetGroupPresenter> facets = Lists.newArrayList();
    private RecordsPlace place;
    private final PlaceController placeController;
    private RecordsListViewTextBundle textBundle;
    private ViewTabRenderer viewTabRenderer = new ViewTabRenderer(this, Constants.MenuItem.RECORDS);
    private SafeFeedLink searchLink;
    /**
     * The full facet list from the latest feed, passed to the place on each facet click.
     */
    private ImmutableList<Facet<?>> allFacets;

    public interface Factory extends ClientResourceFactory {
        ViewTabsView<TempoViewTab, ViewTabWidget> getRecordsNavigationView();

        RecordsListViewTextBundle getRecordListViewTextBundle();
    }

    public RecordFacetsPresenter(Factory factory, PlaceController placeController, RecordsPlace place) {
        super(factory.getRecordsNavigationView());
        this.place = place;
        this.placeController = placeController;
        this.textBundle = factory.getRecordListViewTextBundle();
        view.setPresenter(this);
        this.view.setViewTabRenderer(viewTabRenderer);
        // Facet groups are drawn by a renderer that calls back into this presenter, which is how
        // onFacetClick is reached.
        this.view.setFacetsRenderer(new FacetGroupRenderer(this));
    }

    @Override
    public void onFacetClick() {
        // Selected ids from every group go into one set, so an id selected in two groups appears
        // only once; each group's value is cast to a collection of strings.
        Set<String> selectedIds = Sets.newHashSet();
        for (FacetGroup facetGroup : facets) {
            selectedIds.addAll((Collection<String>)facetGroup.getValue());
        }
        // The current place object is changed and then navigated to, rather than a new place being
        // built.
        place.setAllFacets(allFacets);
        place.setIdsToFilterOn(selectedIds);
        placeController.goTo(place);
    }

    @Override
    protected void addResponseHandlers(final EventBus eventBus) {
        // This presenter also handles place changes on the shared bus, keeping the stored place in
        // step with navigation.
        eventBus.addHandler(PlaceChangeEvent.TYPE, this);
        eventBus.addHandler(ResponseEvent.TYPE, new RecordsListViewPresenter.GetRecordsFeedResponseHandler(eventBus, textBundle.theRequestedRecordTypeIsNotAvailable()) {
            @Override public void onSuccess(GetFeedResponse<RecordsFeed> result) {
                onFeedUpdate(result.getFeed());
                // The search link is set only here, and onSearch uses it when a query is entered.
                searchLink = result.getFeed().getLink(Constants.LinkRel.SEARCH);
                view.setSearchPlaceholderText(result.getFeed().getTitle());
                updateForPlace();
            }
        });

    }

    private void updateForPlace() {
        // The search box is shown only when the place has a record type.
        view.setSearchVisible(!Strings.isNullOrEmpty(place.getRecordType()));
        // A null or empty query clears the box, so an earlier query is not left showing after
        // navigation.
        if (!Strings.isNullOrEmpty(place.getQuery())) {
            view.setSearchQuery(place.getQuery());
        } else {
            view.setSearchQuery("");
        }

    }

    private void onFeedUpdate(RecordsFeed feed) {
        allFacets = feed.getFacets();
            // allFacets is always replaced, but the facet groups are replaced only when the feed
            // has facets; an empty list keeps the groups from before.
            if (!feed.getFacets().isEmpty()) {
                this.facets = ((ViewTabsView) view).setFacets(feed.getFacets());
            }
          // Selection flags are set before the tabs reach the view, so the view draws them with
          // the right tab selected.
          updateSelectedViewTab(feed.getViewTabs());
          ((ViewTabsView) view).setViewTabs(feed.getViewTabs());
    }

    private void updateSelectedViewTab(List<TempoViewTab> filters) {
        ViewTab facet = place.getFacet();
        String query = place.getQuery();
        // Tabs are reselected only when the place has a facet and no query; during a search the
        // flags stay as the feed sent them.
        if (facet != null && Strings.isNullOrEmpty(query)) {
            for (TempoViewTab filter : filters) {
                filter.setSelected(filter.getFilter().equals(facet));
            }
        }
    }

    @Override
    public void onViewTabClick(TempoViewTab viewTab) {
        // The tab's filter must be a RecordsViewTab. ALL builds a new place that keeps the record
        // type and uses the tab's href; every other tab goes to the default records place.
        switch ((RecordsViewTab) viewTab.getFilter()) {
            case ALL:
                place = new RecordsPlace(place.getRecordType(), UriUtils.fromString(viewTab.getHref()), null, viewTab);
                placeController.goTo(place);
                break;
            default:
                placeController.goTo(RecordsPlace.DEFAULT);
                break;
        }
    }

    @Override
    public void onSearch(String query) {
        if (StringUtils.isNotBlank(query)) {
            // A non-blank query builds a search place from the stored search link, keeping the
            // current record type.
            place = new RecordsPlace(place.getRecordType(), UriUtils.fromString(searchLink.getHref()), query);
            placeController.goTo(place);
        } else {
            // A blank query acts like a click on the place's default tab; if there is none,
            // nothing happens.
            TempoViewTab defaultTab = place.getDefaultViewTab();
            if (defaultTab != null) {
                onViewTabClick(defaultTab);
            }
        }

    }

    @Override
    public void onPlaceChange(PlaceChangeEvent event) {
        // Place changes to any other place type are ignored.
        if (event.getNewPlace() instanceof RecordsPlace) {
            this.place = (RecordsPlace)event.getNewPlace();
            updateForPlace();
        }
    }
}
