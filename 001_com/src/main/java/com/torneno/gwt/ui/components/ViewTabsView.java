/*
 * Describes the contract for a recyclable navigation view that shows view tabs, facet groups and a
 * search box. It hands user actions back through its Presenter.
 */
package com.torneno.gwt.ui.components;

import com.torneno.common.query.Facet;
import com.torneno.gwt.ui.IsView;
import com.torneno.gwt.ui.aui.Renderer;
import com.torneno.gwt.ui.aui.components.FacetGroupRenderer;
import com.google.common.collect.ImmutableList;
import com.google.gwt.user.client.ui.IsWidget;

import java.util.Collection;
import java.util.List;

public interface ViewTabsView<F, W extends IsWidget> extends IsView, Recyclable {

  void setPresenter(Presenter presenter);

  /** Display the given facets */
  List<SingleSelectFacetGroupPresenter> setFacets(ImmutableList<Facet<?>> facets);
  void setFacetsRenderer(FacetGroupRenderer facetRenderer);

  /** Control the search box */
  void setSearchVisible(boolean visible);
  void setSearchQuery(String query);
  void setSearchFocused(boolean focus);

  // Setters for the text accompanying the search box
  void setSearchPlaceholderText(String s);
  void setSearchLabelText(String text);

  void setViewTabs(Collection<F> filters);

  /** Assign a renderer for the filters */
  void setViewTabRenderer(Renderer<F, W> filterRenderer);

  /**
   * Receives the view's user actions. Of these, the shown implementation calls only onSearch, when
   * Enter is pressed.
   */
  interface Presenter {
    void onViewTabClick(TempoViewTab tab);
    void onFacetClick();
    void onSearch(String query);
  }
}
