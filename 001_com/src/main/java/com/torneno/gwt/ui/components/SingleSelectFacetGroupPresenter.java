/*
 * Builds a single-select list of facet options and decides which of them are visible, while the
 * view owns the widgets, selection styling and change events. Each added option is placed through
 * the view. Once the "more" link is enabled and four widgets exist, a link is appended and every
 * later option goes in before it, hidden. restoreOriginalVisibilityState reapplies the same rule,
 * so the view calls it when a selection is cleared. setMoreEntryItemsEnabled has to be called
 * before options are added, because the flag is only read as each option is placed.
 */
package com.torneno.gwt.ui.components;

import com.torneno.gwt.ui.components.SingleSelectFacetGroup.SingleFilterFieldArchetype;
import com.google.common.annotations.VisibleForTesting;
import com.google.gwt.event.logical.shared.ValueChangeHandler;
import com.google.gwt.event.shared.HandlerRegistration;
import com.google.gwt.user.client.ui.Composite;
import com.google.gwt.user.client.ui.Widget;

import java.util.Set;

public class SingleSelectFacetGroupPresenter extends Composite implements SingleSelectFacetGroup.Presenter {

  /**
   * Widget count at which the link is added; from then on only the first MAX_VISIBLE_ITEMS - 1
   * options plus the link stay visible.
   */
  protected static final int MAX_VISIBLE_ITEMS = 4;
  private boolean moreActionsLinkEnabled = true;

  private final SingleFilterFieldArchetype view;

  public SingleSelectFacetGroupPresenter() {
    this(false);
  }

  public SingleSelectFacetGroupPresenter(boolean sailMode) {
    this.view = new SingleSelectFacetGroupViewImpl(this, sailMode);
  }

  @VisibleForTesting
  protected SingleSelectFacetGroupPresenter(SingleFilterFieldArchetype view) {
    this.view = view;

  }

  @Override
  public void setMoreEntryItemsEnabled(boolean moreEntryItemsEnabled) {
    this.moreActionsLinkEnabled = moreEntryItemsEnabled;

  }

  @Override
  public void setName(String name) {
    view.setName(name);
  }

  @Override
  public Widget getWidget() {
    return view.asWidget();
  }

  @Override
  public SingleFilterFieldArchetype getView() {
    return view;
  }

  @Override
  public void addFacetOption(String label, String searchQuery, String baseUrl, int value) {
    addFacetOption(label, searchQuery, baseUrl, value, null);
  }

  @Override
  public void addFacetOption(String label, String searchQuery, String baseUrl, int value, String helpId) {
    // Example with four options at indexes 0 to 3: adding a fifth appends the link at index 4 and
    // hides option 3. The new option is then inserted at index 4, pushing the link to 5, and
    // hidden at 6 - 2 = 4. A sixth goes in at 5, before the link, and is hidden too.
    if (moreActionsLinkEnabled && view.getWidgetCount() >= MAX_VISIBLE_ITEMS){
      if (view.getWidgetCount() == MAX_VISIBLE_ITEMS){
        view.addLink();
        view.setItemVisibility(MAX_VISIBLE_ITEMS - 1, false);
      }
      view.insertFacetOption(label, searchQuery, baseUrl, value, view.getWidgetCount() - 1, helpId);
      view.setItemVisibility(view.getWidgetCount() - 2, false);
    } else {
      view.insertFacetOption(label, searchQuery, baseUrl, value, view.getWidgetCount(), helpId);
    }
  }

  @Override
  public void addStyleName(String style) {
    view.addStyleName(style);
  }

  @Override
  public HandlerRegistration addValueChangeHandler(ValueChangeHandler<Set<String>> handler) {
    return view.addValueChangeHandler(handler);
  }

  @Override
  public Set<String> getValue() {
    return view.getValue();
  }

  @Override
  public void setValue(Set<String> values) {
    // An empty set clears the selection.
    view.setValue(values);
  }

  @Override
  public void setValue(Set<String> values, boolean fireEvents) {
    view.setValue(values, fireEvents);
  }

  @Override
  public void restoreOriginalVisibilityState() {
    int lastIndex = view.getWidgetCount() - 1;
    // The link, when present, is always the last widget and stays visible. Example: six widgets
    // give lastIndex 5 and limit 3, so 0, 1, 2 and 5 are shown. With the flag off, the limit is
    // lastIndex and every widget is shown.
    int visibleLimit = moreActionsLinkEnabled ? MAX_VISIBLE_ITEMS - 1 : lastIndex;
    for (int i = 0; i <= lastIndex; i++) {
      view.setItemVisibility(i, i < visibleLimit || i == lastIndex);
    }
  }

}
