/*
 * Drives the reports navigation bar: view tabs, facet groups and a search box, all kept in step
 * with the current ReportsPlace. When a reports-feed response arrives, it renders the feed's
 * facets and tabs, keeps the search link and syncs the search box. Facet clicks, tab clicks and
 * searches build or change a ReportsPlace and hand it to the place controller. Place-change events
 * replace the stored place.
 */
package com.torneno.gwt.tempo.client.presenters;

import com.torneno.gwt.command.client.event.ResponseEvent;
import com.torneno.gwt.global.client.ClientResourceFactory;
import com.torneno.gwt.tempo.client.ViewTabRenderer;
import com.torneno.gwt.tempo.client.commands.GetFeedResponse;
import com.torneno.gwt.tempo.client.model.ReportsFeed;
import com.torneno.gwt.tempo.client.model.SafeFeedLink;
import com.torneno.gwt.tempo.client.places.ReportsPlace;
import com.torneno.gwt.ui.aui.components.FacetGroupRenderer;
import com.torneno.gwt.ui.components.FacetGroup;
import com.torneno.gwt.ui.components.PresenterSupport;
import com.torneno.gwt.ui.components.SingleSelectFacetGroupPresenter;
import com.torneno.gwt.ui.components.TempoViewTab;
import com.torneno.gwt.ui.components.ViewTabWidget;
import com.torneno.gwt.ui.components.ViewTabsView;
import com.torneno.gwt.utils.StringUtils;
import com.torneno.tempo.common.Constants;
import com.torneno.tempo.common.shared.filters.ReportsViewTabs;
import com.torneno.tempo.common.shared.filters.ViewTab;
import com.google.common.base.Strings;
import com.google.common.collect.Lists;
import com.google.common.collect.Sets;
import com.google.gwt.place.shared.PlaceChangeEvent;
import com.google.gwt.place.shared.PlaceController;
import com.google.gwt.safehtml.shared.UriUtils;
import com.google.web.bindery.event.shared.EventBus;

import java.util.Collection;
import java.util.List;
import java.util.Set;

public class ReportFacetsPresenter extends PresenterSupport<ViewTabsView<TempoViewTab, ViewTabWidget>> 
                                   implements ViewTabsView.Presenter, PlaceChangeEvent.Handler {

    public interface Factory extends ClientResourceFactory {
        ViewTabsView<TempoViewTab, ViewTabWidget> getReportsNavigationView();
        ReportsListViewTextBundle getReportListViewTextBundle();
    }
    
    /**
     * Facet group presenters returned by the view for the last feed that had facets; empty until
     * then.
     */
    private List<SingleSelectFacetGroupPresenter> facets = Lists.newArrayList();
    private ReportsPlace place;
    private final PlaceController placeController;
    private ReportsListViewTextBundle textBundle;
    private ViewTabRenderer viewTabRenderer = new ViewTabRenderer(this, Constants.MenuItem.REPORTS);
    private SafeFeedLink searchLink; //save the search link so that we don't have to retrieve it each time
    
    public ReportFacetsPresenter(Factory factory, PlaceController placeController, ReportsPlace place) {
        super(factory.getReportsNavigationView());
        this.place = place;
        this.placeController = placeController;
        textBundle = factory.getReportListViewTextBundle();
        view.setPresenter(this);
        view.setViewTabRenderer(viewTabRenderer);
        view.setFacetsRenderer(new FacetGroupRenderer(this));
        view.setSearchVisible(true);
        // Until a feed arrives, the placeholder and label use the starting place's window title in
        // lower case; the placeholder is later replaced by the feed title.
        view.setSearchPlaceholderText(place.getWindowTitle().toLowerCase());
        view.setSearchLabelText(place.getWindowTitle().toLowerCase());
        view.setSearchQuery(place.getQuery());
        
    }

    @Override
    public void onFacetClick() {
        // Ids from every group merge into one set, so an id chosen in two groups appears once;
        // with nothing selected the place filters on an empty set. The stored place is changed in
        // place, then navigated to.
        Set<String> selectedIds = Sets.newHashSet();
        for (FacetGroup facetGroup : facets) {
            selectedIds.addAll((Collection<String>) facetGroup.getValue());
        }
        place.setIdsToFilterOn(selectedIds);
        placeController.goTo(place);
    }
   
    @Override
    protected void addResponseHandlers(final EventBus eventBus) {
        eventBus.addHandler(PlaceChangeEvent.TYPE, this);
        // Reuses the list presenter's reports-feed handler type, so errors carry the
        // no-reports-available text as their title.
        eventBus.addHandler(ResponseEvent.TYPE, new ReportsListViewPresenter.GetReportsFeedResponseHandler(eventBus, textBundle.noReportsAvailable()) {
            @Override
            public void onSuccess(GetFeedResponse<ReportsFeed> result) {
                onFeedUpdate(result.getFeed());
                searchLink = result.getFeed().getLink(Constants.LinkRel.SEARCH);
                view.setSearchPlaceholderText(result.getFeed().getTitle().toLowerCase());
                updateForPlace();
            }
        });
    }
    
    private void updateForPlace() {
        // A non-empty query means search mode: the box shows the query and takes focus; otherwise
        // the box is cleared.
        if(!Strings.isNullOrEmpty(place.getQuery())) {
            //In query mode
            view.setSearchQuery(place.getQuery());
            view.setSearchFocused(true);
        }
        else {
            view.setSearchQuery("");
        }
    }

    private void onFeedUpdate(ReportsFeed feed) {
        // A feed without facets keeps the facet groups from earlier feeds.
        if (!feed.getFacets().isEmpty()) {
            facets = view.setFacets(feed.getFacets());
        }
        // Selection is updated before the tabs go to the view, so they render with the right tab
        // marked.
        updateSelectedViewTab(feed.getViewTabs());
        view.setViewTabs(feed.getViewTabs());
    }
    
    private void updateSelectedViewTab(List<TempoViewTab> filters) {
        ViewTab facet = place.getFacet();
        String query = place.getQuery();
        // not in query mode 
        if ((facet != null) && (Strings.isNullOrEmpty(query))) {
            
            for (TempoViewTab f : filters) {
                f.setSelected(f.getFilter().equals(facet));
            }
        }
    }
    
    @Override
    public void onViewTabClick(TempoViewTab viewTab) {
        // Only the ALL tab builds a new place from the tab's href; any other tab leads to the
        // default reports place.
        switch ((ReportsViewTabs) viewTab.getFilter()) {
        case ALL:
            place = new ReportsPlace(UriUtils.fromString(viewTab.getHref()), viewTab);           
            placeController.goTo(place);
            break;
        default:
            placeController.goTo(ReportsPlace.DEFAULT);
            break;
        }
    }

    @Override
    public void onSearch(String query) {
        // A blank query falls back to the place's default tab, handled like a tab click; if there
        // is no default tab, nothing happens.
        if (StringUtils.isNotBlank(query)) {
            // Search places are built from the search link kept from the last feed response.
            place = new ReportsPlace(UriUtils.fromString(searchLink.getHref()), query);
            view.setSearchFocused(true);
            placeController.goTo(place); 
        } else {
            TempoViewTab defaultTab = place.getDefaultViewTab();
            if (defaultTab != null) {
                onViewTabClick(defaultTab);
            }
        }
    }
    
    @Override
    public void onPlaceChange(PlaceChangeEvent event) {
        // Other place types are ignored, so the stored place stays a ReportsPlace.
        if (event.getNewPlace() instanceof ReportsPlace) {
            place = (ReportsPlace) event.getNewPlace();
            updateForPlace();
        }
    }
}
