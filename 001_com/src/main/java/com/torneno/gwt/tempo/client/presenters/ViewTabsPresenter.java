/*
 * Keeps the navigation view's tabs, facets and search box in step with the current Tempo place.
 * The constructor wires the view to this presenter and stores the starting place. After that,
 * place-change events replace the stored place, and feed responses on the event bus push the
 * feed's search link, facets and tabs into the view. Tab clicks, facet clicks and searches build
 * or adjust a place and pass it to the place controller, whose place change comes back through
 * onPlaceChange. The stored place and the facet presenters returned by the view are state shared
 * by the update and click handlers.
 */
package com.torneno.gwt.tempo.client.presenters;

import com.torneno.common.query.Facet;
import com.torneno.common.query.FacetOption;
import com.torneno.gwt.command.client.event.ResponseEvent;
import com.torneno.gwt.global.client.ClientResourceFactory;
import com.torneno.gwt.tempo.client.ViewTabRenderer;
import com.torneno.gwt.tempo.client.commands.FeedResponseHandler;
import com.torneno.gwt.tempo.client.commands.GetFeedMetadataResponse;
import com.torneno.gwt.tempo.client.commands.GetFeedResponse;
import com.torneno.gwt.tempo.client.model.FeedEntriesFeed;
import com.torneno.gwt.tempo.client.model.Link;
import com.torneno.gwt.tempo.client.model.RecordDetailAtomFeed;
import com.torneno.gwt.tempo.client.model.TopEventAtomFeed;
import com.torneno.gwt.tempo.client.places.ActionLaunchPlace;
import com.torneno.gwt.tempo.client.places.ActionsPlace;
import com.torneno.gwt.tempo.client.places.EntryDetailPlace;
import com.torneno.gwt.tempo.client.places.NewsPlace;
import com.torneno.gwt.tempo.client.places.RecordViewPlace;
import com.torneno.gwt.tempo.client.places.RecordsPlace;
import com.torneno.gwt.tempo.client.places.SearchPlace;
import com.torneno.gwt.tempo.client.places.TaskDetailPlace;
import com.torneno.gwt.tempo.client.places.TasksPlace;
import com.torneno.gwt.tempo.client.places.TempoPlace;
import com.torneno.gwt.ui.aui.components.FacetGroupRenderer;
import com.torneno.gwt.ui.components.PresenterSupport;
import com.torneno.gwt.ui.components.SingleSelectFacetGroupPresenter;
import com.torneno.gwt.ui.components.TempoViewTab;
import com.torneno.gwt.ui.components.ViewTabWidget;
import com.torneno.gwt.ui.components.ViewTabsView;
import com.torneno.gwt.utils.StringUtils;
import com.torneno.tempo.common.shared.filters.ActionViewTabs;
import com.torneno.tempo.common.shared.filters.TasksViewTab;
import com.torneno.tempo.common.shared.filters.ViewTab;
import com.google.common.collect.ImmutableList;
import com.google.common.collect.ImmutableMap;
import com.google.common.collect.Sets;
import com.google.gwt.place.shared.PlaceChangeEvent;
import com.google.gwt.place.shared.PlaceController;
import com.google.web.bindery.event.shared.EventBus;

import java.util.List;
import java.util.Set;

public class ViewTabsPresenter extends PresenterSupport<ViewTabsView<TempoViewTab, ViewTabWidget>> implements ViewTabsView.Presenter, PlaceChangeEvent.Handler {
  /**
   * Current place, replaced by setPlace on each TempoPlace change and by onSearch; every update
   * and click handler reads it.
   */
  private TempoPlace place;
  private final PlaceController placeController;
  /**
   * Facet group presenters the view returned on the last update; null until the first feed
   * response has been handled.
   */
  private List<SingleSelectFacetGroupPresenter> facets;
  /**
   * Search link from the last feed; it controls whether the search box shows and is carried into
   * any SearchPlace that onSearch creates.
   */
  private Link searchLink;

  public ViewTabsPresenter(Factory factory, TempoPlace place) {
    super(factory.getNavigationView());
    view.setPresenter(this);
    this.placeController = factory.getPlaceController();
    setPlace(place);
    view.setFacetsRenderer(new FacetGroupRenderer(this));
    // Only a search place restores its query into the box here; for other places, update clears
    // the box.
    if (place instanceof SearchPlace) {
      SearchPlace tsp = (SearchPlace) place;
      view.setSearchQuery(tsp.getQuery());
    }
  }

  @Override
  protected void addResponseHandlers(EventBus eventBus) {
    // Keeps the stored place following navigation, including navigation started by this
    // presenter's own goTo calls.
    eventBus.addHandler(PlaceChangeEvent.TYPE, this);
    eventBus.addHandler(ResponseEvent.TYPE, new FeedResponseHandler() {
      @Override
      public void onSuccess(GetFeedResponse<TopEventAtomFeed> result) {
        // The generic type is erased, so the feed's class is checked at run time and any feed that
        // is not a TopEventAtomFeed is dropped.
        if (!(result.getFeed() instanceof TopEventAtomFeed)) {
          return;
        }
        FeedEntriesFeed<?> model = result.getFeed();
        if (null != model) {
          update(model);
        }
      }
    });
    eventBus.addHandler(ResponseEvent.TYPE, new FeedPresenter.GetFeedMetadataResponseHandler() {
      @Override
      public void onSuccess(GetFeedMetadataResponse result) {
        // Record detail metadata is skipped; metadata for any other feed refreshes the tabs and
        // facets.
        if (result.getFeed() instanceof RecordDetailAtomFeed) {
          return;
        }
        FeedEntriesFeed<?> model = result.getFeed();
        if (null != model) {
          update(model);
        }
      }
    });
  }

  private void update(FeedEntriesFeed<?> feed) {
    update(feed.getSearchLink(), feed.getFacets(), feed.getViewTabs());
  }

  private void update(Link searchLink, ImmutableList<Facet<?>> facets, List<TempoViewTab> viewTabs) {
    this.searchLink = searchLink;
    view.setSearchVisible(null != searchLink);
    // The placeholder is the lower-cased window title, so a title of "Tasks" shows as "tasks".
    view.setSearchPlaceholderText(place.getWindowTitle().toLowerCase());
    if (!(place instanceof SearchPlace)) {
      view.setSearchQuery("");
    }
    // Selection flags are set on the tab objects before the list reaches the view, so the view
    // renders the right tab as selected.
    updateSelectedViewTab(viewTabs);
    ((ViewTabsView) view).setViewTabs(viewTabs);
    // On an actions place the place's filter ids set the options' applied flags: with ids {"a"}
    // and options a and b, a becomes applied and b does not. On any other place the feed's applied
    // options are copied into the place instead.
    if (place instanceof ActionsPlace) {
      Set<String> selectedIds = place.getIdsToFilterOn();
      if (null != selectedIds) {
        for (Facet<?> f : facets) {
          for (FacetOption<?> fo : f.getOptions()) {
            fo.setApplied(selectedIds.contains(fo.getId()));
          }
        }
      }
    } else {
      Set<String> options = Sets.newHashSet();
      for (Facet<?> f : facets) {
        for (FacetOption<?> fo : f.getOptions()) {
          if (fo.isApplied()) {
            options.add(fo.getId());
          }
        }
      }
      place.setIdsToFilterOn(options);
    }
    // Favorites, task detail and action launch get an empty facet list, and this.facets becomes
    // whatever the view returns for it.
    if (place.getFacet() == ActionViewTabs.FAVORITES
        || place instanceof TaskDetailPlace
        || place instanceof ActionLaunchPlace) {
      // no facets for favorites, task detail or action launch
      ImmutableList<Facet<?>> empty = ImmutableList.<Facet<?>>of();
      this.facets = ((ViewTabsView) view).setFacets(empty);
    } else {
      this.facets = ((ViewTabsView) view).setFacets(facets);
    }
  }

  private void updateSelectedViewTab(List<TempoViewTab> filters) {
    ViewTab facet = place.getFacet();
    // With no facet on the place, the tabs keep the selected flags the feed sent.
    if (null != facet) {
      for (TempoViewTab f : filters) {
        f.setSelected((f.getFilter()).equals(facet));
      }
    }
  }

  @Override
  public void onViewTabClick(TempoViewTab viewTab) {
    TempoPlace newPlace;
    if (place instanceof EntryDetailPlace) {
      newPlace = new NewsPlace(viewTab);
    } else if (place instanceof RecordViewPlace) {
      // A record view rebuilds its place from the clicked tab's href through the tokenizer.
      newPlace = new RecordViewPlace.Tokenizer().getPlace(viewTab.getHref());
    } else if (place instanceof TaskDetailPlace) {
      String url = viewTab.getFilter().getLinkUrl(ImmutableMap.of());
      String rel = viewTab.getFilter().getRel();
      // From a task detail, the tasks place is built from the filter's link URL with no
      // parameters, plus the tab whose rel matches.
      newPlace = new TasksPlace(url, TasksViewTab.Tabs.getTabByRel(rel));
    } else {
      newPlace = place.create(viewTab);
    }
    placeController.goTo(newPlace);
  }

  @Override
  public void onFacetClick() {
    // Mutates the stored place in place with the union of ids selected across all facet groups,
    // then navigates to that same place object.
    place.setIdsToFilterOn(getSelectedFacets());
    placeController.goTo(place);
  }

  private Set<String> getSelectedFacets() {
    Set<String> ids = Sets.newHashSet();
    for (SingleSelectFacetGroupPresenter facetGroup : facets) {
      ids.addAll(facetGroup.getValue());
    }
    return ids;
  }

  @Override
  public void onSearch(String query) {
    // A non-blank query opens a search place. A blank one falls back to the place's default tab,
    // and does nothing if that tab is null.
    if (StringUtils.isNotBlank(query)) {
      place = new SearchPlace(searchLink, query);
      placeController.goTo(place);
    } else {
      // Go to default view tab
      TempoViewTab defaultTab = place.getDefaultViewTab();
      if (null != defaultTab) {
        onViewTabClick(defaultTab);
      }
    }
  }

  @Override
  public void onPlaceChange(PlaceChangeEvent event) {
    // Places that are not TempoPlaces are ignored, so the last Tempo place stays current.
    if (event.getNewPlace() instanceof TempoPlace) {
      setPlace((TempoPlace) event.getNewPlace());
    }
  }

  private void setPlace(TempoPlace place) {
    this.place = place;
    // A records place keeps whatever renderer was installed before. Any other place installs a new
    // renderer built from its menu item.
    if (!(place instanceof RecordsPlace)) {
      ((ViewTabsView) view).setViewTabRenderer(new ViewTabRenderer(this, place.getMenuItem()));
    }
  }

  public interface Factory extends ClientResourceFactory {
    ViewTabsView<TempoViewTab, ViewTabWidget> getNavigationView();
  }
}
