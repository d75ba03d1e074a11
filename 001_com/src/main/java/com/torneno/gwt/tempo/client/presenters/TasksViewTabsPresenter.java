/*
 * Drives the tasks navigation tabs and facet filters. Each feed response updates which tab is
 * selected, the tab list and the facet groups, and copies applied facet ids into the current
 * place. The current TasksPlace is replaced whenever a place change moves to a TasksPlace. A tab
 * click goes to a new TasksPlace that keeps the current sort. A facet click stores the selected
 * ids on the current place and goes to it again.
 */
package com.torneno.gwt.tempo.client.presenters;

import com.torneno.common.query.Facet;
import com.torneno.common.query.FacetOption;
import com.torneno.gwt.command.client.CommandCallbackResponseHandlerAdapter;
import com.torneno.gwt.command.client.event.ResponseEvent;
import com.torneno.gwt.global.client.ClientResourceFactory;
import com.torneno.gwt.tempo.client.ViewTabRenderer;
import com.torneno.gwt.tempo.client.commands.GetEventFeedCommand;
import com.torneno.gwt.tempo.client.commands.GetFeedResponse;
import com.torneno.gwt.tempo.client.model.FeedEntriesFeed;
import com.torneno.gwt.tempo.client.model.TopEventAtomFeed;
import com.torneno.gwt.tempo.client.places.TasksPlace;
import com.torneno.gwt.ui.aui.components.FacetGroupRenderer;
import com.torneno.gwt.ui.components.PresenterSupport;
import com.torneno.gwt.ui.components.SingleSelectFacetGroupPresenter;
import com.torneno.gwt.ui.components.TempoViewTab;
import com.torneno.gwt.ui.components.ViewTabWidget;
import com.torneno.gwt.ui.components.ViewTabsView;
import com.torneno.tempo.common.Constants;
import com.torneno.tempo.common.shared.filters.TasksViewTab;
import com.torneno.tempo.common.shared.filters.ViewTab;
import com.google.common.collect.ImmutableList;
import com.google.common.collect.ImmutableMap;
import com.google.common.collect.Sets;
import com.google.gwt.place.shared.Place;
import com.google.gwt.place.shared.PlaceChangeEvent;
import com.google.gwt.place.shared.PlaceController;
import com.google.web.bindery.event.shared.EventBus;

import java.util.List;
import java.util.Set;

public class TasksViewTabsPresenter extends PresenterSupport<ViewTabsView<TempoViewTab, ViewTabWidget>>
   implements ViewTabsView.Presenter, PlaceChangeEvent.Handler {

  public interface Factory extends ClientResourceFactory {
    ViewTabsView<TempoViewTab, ViewTabWidget> getTasksNavigationView();
  }

  /**
   * Replaced on each place change to a TasksPlace, and changed in place by update and
   * onFacetClick.
   */
  private TasksPlace place;
  private final PlaceController placeController;
  /**
   * Filled by update from the view's setFacets; getSelectedFacets iterates it, so facet clicks
   * depend on a feed response having been handled first.
   */
  private List<SingleSelectFacetGroupPresenter> facets;
  private ViewTabRenderer viewTabRenderer = new ViewTabRenderer(this, Constants.MenuItem.TASKS);

  public TasksViewTabsPresenter(Factory factory, TasksPlace place) {
    super(factory.getTasksNavigationView());
    this.place = place;

    placeController = factory.getPlaceController();

    view.setPresenter(this);
    view.setViewTabRenderer(viewTabRenderer);
    view.setFacetsRenderer(new FacetGroupRenderer(this));
  }

  @Override
  protected void addResponseHandlers(EventBus eventBus) {
    eventBus.addHandler(PlaceChangeEvent.TYPE, this);
    // Handles any GetFeedResponse; a response with a null feed leaves tabs and facets unchanged.
    eventBus.addHandler(ResponseEvent.TYPE, new FeedResponseHandler() {
      @Override
      public void onSuccess(GetFeedResponse<TopEventAtomFeed> result) {
        FeedEntriesFeed<?> feed = result.getFeed();
        if (null != feed) {
          update(feed.getFacets(), feed.getViewTabs());
        }
      }
    });
  }

  private static class FeedResponseHandler
     extends CommandCallbackResponseHandlerAdapter<GetEventFeedCommand, GetFeedResponse<TopEventAtomFeed>> {
    public FeedResponseHandler() {
      super(GetFeedResponse.class);
    }
  }

  /**
   * Tab selection is set before the tabs go to the view. Other tabs take the feed's applied option
   * ids into the place and render the facets, while OTHER_TAB renders an empty facet list.
   */
  private void update(ImmutableList<Facet<?>> facets, List<TempoViewTab> viewTabs) {
    updateSelectedViewTab(viewTabs);
    view.setViewTabs(viewTabs);
    if (place.getViewTabType() != TasksViewTab.Tabs.OTHER_TAB) {
      Set<String> options = Sets.newHashSet();
      for (Facet<?> f : facets) {
        for (FacetOption<?> fo : f.getOptions()) {
          if (fo.isApplied()) {
            options.add(fo.getId());
          }
        }
      }
      place.setIdsToFilterOn(options);
      this.facets = view.setFacets(facets);
    } else {
      this.facets = view.setFacets(ImmutableList.<Facet<?>> of());
    }
  }

  /**
   * With a null feed URI, no selection changes. For named tabs, a tab is selected when its rel
   * matches. For OTHER_TAB, its link, built with no parameters, must also equal the place's URI
   * exactly.
   */
  private void updateSelectedViewTab(List<TempoViewTab> viewTabs) {
    String url = place.getTaskViewFeedUri();
    TasksViewTab.Tabs tab = place.getViewTabType();
    if (url != null) {
      for (TempoViewTab f : viewTabs) {
        TasksViewTab taskViewTab = (TasksViewTab) f.getFilter();
        boolean isMatchingRel = tab.isMatchingRel(taskViewTab.getRel());

        if (tab != TasksViewTab.Tabs.OTHER_TAB) {
          f.setSelected(isMatchingRel);
        } else {
          boolean isMatchingLink = taskViewTab.getLinkUrl(ImmutableMap.<ViewTab.Parameter, String>of()).equals(url);
          f.setSelected(isMatchingLink && isMatchingRel);
        }
      }
    }
  }

  @Override
  public void onPlaceChange(PlaceChangeEvent event) {
    if (event.getNewPlace() instanceof TasksPlace) {
      place = (TasksPlace) event.getNewPlace();
      // The renderer is rebuilt with the menu item of the new place.
      view.setViewTabRenderer(new ViewTabRenderer(this, place.getMenuItem()));
    }
  }

  @Override
  public void onViewTabClick(TempoViewTab viewTab) {
    // Only SORT_BY is passed, so the new tab's URL and place keep the current sort.
    ImmutableMap.Builder<ViewTab.Parameter, String> builder = ImmutableMap.<ViewTab.Parameter, String>builder();
    builder.put(ViewTab.Parameter.SORT_BY, place.getSortBy());
    ImmutableMap<ViewTab.Parameter, String> params = builder.build();
    String url = viewTab.getFilter().getLinkUrl(params);
    TasksViewTab.Tabs tab = TasksViewTab.Tabs.getTabByRel(viewTab.getFilter().getRel());
    String sortBy = place.getSortBy();
    Place newPlace = new TasksPlace(url, tab, sortBy);
    placeController.goTo(newPlace);
  }

  @Override
  public void onFacetClick() {
    // The same place object is updated and then navigated to.
    place.setIdsToFilterOn(getSelectedFacets());
    placeController.goTo(place);
  }

  private Set<String> getSelectedFacets() {
    // Union of every facet group's selected values; duplicate ids collapse in the set.
    Set<String> ids = Sets.newHashSet();
    for (SingleSelectFacetGroupPresenter facetGroup : facets) {
      ids.addAll(facetGroup.getValue());
    }
    return ids;
  }

  @Override
  public void onSearch(String query) {
  }
}
