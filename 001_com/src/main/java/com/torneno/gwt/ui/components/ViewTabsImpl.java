/*
 * Builds a left-navigation view from a UiBinder template with a list of view tabs, a panel of
 * facet groups and a search box. Call init first, because it binds the template and fills every
 * UiField. Set the presenter and both renderers before tabs or facets are shown or Enter is
 * pressed. Each tab or facet becomes a widget through its injected renderer and is appended to its
 * panel, and pressing Enter passes the box's text to the presenter's onSearch.
 */
package com.torneno.gwt.ui.components;

import com.talsatra.css.sail.LeftNavStyle;
import com.talsatra.css.sail.SailResources;
import com.talsatra.css.sail.SearchBoxStyle;
import com.torneno.common.query.Facet;
import com.torneno.gwt.ui.aui.Renderer;
import com.torneno.gwt.ui.aui.components.FacetGroupRenderer;
import com.google.common.collect.ImmutableList;
import com.google.common.collect.Lists;
import com.google.gwt.core.client.GWT;
import com.google.gwt.dom.client.LabelElement;
import com.google.gwt.event.dom.client.KeyCodes;
import com.google.gwt.event.dom.client.KeyPressEvent;
import com.google.gwt.i18n.client.Messages;
import com.google.gwt.resources.client.CssResource;
import com.google.gwt.uibinder.client.UiBinder;
import com.google.gwt.uibinder.client.UiField;
import com.google.gwt.uibinder.client.UiHandler;
import com.google.gwt.user.client.DOM;
import com.google.gwt.user.client.ui.Composite;
import com.google.gwt.user.client.ui.FlowPanel;
import com.google.gwt.user.client.ui.HTMLPanel;
import com.google.gwt.user.client.ui.IsWidget;
import com.google.gwt.user.client.ui.TextBox;
import com.google.gwt.user.client.ui.Widget;

import java.util.Collection;
import java.util.List;

public class ViewTabsImpl<F,W extends IsWidget> extends Composite implements ViewTabsView<F,W> {
  @UiField
  OrderedListPanel viewTabPanel;
  @UiField
  FlowPanel facetsPanel;
  @UiField
  HTMLPanel searchContainer;
  @UiField
  TextBox searchBox;
  @UiField
  LabelElement labelForSearch;

  private Renderer<F, W> viewTabRenderer;
  private FacetGroupRenderer facetRenderer;

  private ViewTabsView.Presenter presenter;

  public ViewTabsImpl() {
  }

  @Override
  public void init() {
    // Binds the template to this instance; the provided style fields at the end of the class are
    // already set here, because field initializers run when the object is constructed.
    initWidget(binder.createAndBindUi(this));

    // A fresh unique id links the label to the text box through its for attribute, so each
    // instance of this view points at its own box.
    String searchBoxId = DOM.createUniqueId();
    searchBox.getElement().setId(searchBoxId);
    labelForSearch.setAttribute("for", searchBoxId);
  }

  @UiHandler("searchBox")
  void onSearchKeyPress(final KeyPressEvent event) {
    // Only Enter starts a search, and the presenter must already be set; the browser's default
    // action for the key is cancelled afterwards.
    if (event.getNativeEvent().getKeyCode() == KeyCodes.KEY_ENTER) {
      presenter.onSearch(searchBox.getValue());
      event.preventDefault();
    }
  }

  @Override
  public void reset() {
    // Hides search and empties both panels, but keeps the presenter, the renderers and the search
    // text.
    setSearchVisible(false);
    viewTabPanel.clear();
    facetsPanel.clear();
  }

  @Override
  public void setPresenter(Presenter presenter) {
    this.presenter = presenter;
  }

  @Override
  public void setViewTabRenderer(Renderer<F, W> filterRenderer) {
    this.viewTabRenderer = filterRenderer;
  }

  @Override
  public void setFacetsRenderer(FacetGroupRenderer facetRenderer) {
    this.facetRenderer = facetRenderer;
  }

  @Override
  public void setViewTabs(Collection<F> filters) {
    // Clearing first makes each call replace the earlier tabs; null or empty input leaves none.
    viewTabPanel.clear();
    if (filters == null || filters.isEmpty()) {
      return;
    }

    for (F filter : filters) {
      viewTabPanel.add(viewTabRenderer.render(filter).asWidget());
    }
  }

  @Override
  public List<SingleSelectFacetGroupPresenter> setFacets(final ImmutableList<Facet<?>> facets) {
    facetsPanel.clear();
    // False only for exactly one facet; for example, three facets render each group with the link
    // enabled, and a single facet renders it without.
    boolean moreActionsLinkEnabled = facets == null || facets.size() != 1;
    final List<SingleSelectFacetGroupPresenter> f;
    // The returned presenters follow the order of their widgets; null or empty input returns an
    // empty list.
    if (null == facets || facets.isEmpty()) {
      f = Lists.newArrayListWithExpectedSize(0);
    } else {
      f = Lists.newArrayListWithExpectedSize(facets.size());
      for (Facet<?> facet : facets) {
        SingleSelectFacetGroupPresenter facetGroup = facetRenderer.render(facet, moreActionsLinkEnabled);
        f.add(facetGroup);
        facetsPanel.add(facetGroup.getWidget());
      }
    }
    return f;
  }

  @Override
  public void setSearchVisible(boolean visible) {
    searchContainer.setVisible(visible);
  }

  @Override
  public void setSearchQuery(String query) {
    searchBox.setValue(query);
  }

  /**
   * GWT generates the localized implementation, and both the placeholder and the label use it, so
   * the location Tasks gives Search Tasks with the default message.
   */
  protected static final Text DEFAULT_TEXT = GWT.create(Text.class);

  public interface Text extends Messages {
    @Meaning("Placeholder for textbox to search for items")
    @DefaultMessage("Search {0}")
    String searchBoxPlaceholder(String location);
  }

  @Override
  public void setSearchPlaceholderText(String location) {
    searchBox.getElement().setAttribute("placeholder", DEFAULT_TEXT.searchBoxPlaceholder(location));
  }

  @Override
  public void setSearchFocused(boolean focus) {
    searchBox.setFocus(focus);
    // Puts the caret after the last character, so the text abc puts it at position 3.
    searchBox.setCursorPos(searchBox.getValue().length()); //set cursor position at the end of the text
  }

  @Override
  public void setSearchLabelText(String location) {
    labelForSearch.setInnerText(DEFAULT_TEXT.searchBoxPlaceholder(location));
  }

  interface Binder extends UiBinder<com.google.gwt.user.client.ui.Widget, ViewTabsImpl<?, ?>> {}

  private static final Binder binder = GWT.create(Binder.class);

  public static final String TALSATRA_GWT_FILTERS = "talsatra-gwt-filters";
  public static final String TALSATRA_GWT_SEARCH = "talsatra-gwt-search";
  public static final String TALSATRA_GWT_SEARCH_BOX = "talsatra-gwt-search-box";
  interface Style extends CssResource {
    @ClassName(TALSATRA_GWT_FILTERS)
    String talsatraGwtFilters();

    @ClassName(TALSATRA_GWT_SEARCH)
    String talsatraGwtSearch();

    @ClassName(TALSATRA_GWT_SEARCH_BOX)
    String talsatraGwtSearchBox();
  }

  @UiField
  Style style;

  @UiField(provided=true)
  final SearchBoxStyle searchStyle = SailResources.SAIL_USER_CSS.searchBoxStyle();

  @UiField(provided=true)
  final LeftNavStyle shared = SailResources.SAIL_USER_CSS.leftNavStyle();
}
