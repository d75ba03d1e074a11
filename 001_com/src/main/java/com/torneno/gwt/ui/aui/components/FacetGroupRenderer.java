/*
 * Builds a SingleSelectFacetGroupPresenter from a Facet. It copies the facet name, adds each
 * option in order with its name, id, a "#" link and its data count, and preselects the ids of
 * applied options. Any later value change in the group is routed to the view presenter's
 * onFacetClick. The one-argument render always enables the more-entries link.
 */
package com.torneno.gwt.ui.aui.components;

import com.torneno.common.query.Facet;
import com.torneno.common.query.FacetOption;
import com.torneno.gwt.ui.aui.Renderer;
import com.torneno.gwt.ui.components.SingleSelectFacetGroupPresenter;
import com.torneno.gwt.ui.components.ViewTabsView;
import com.google.common.collect.Sets;
import com.google.gwt.event.logical.shared.ValueChangeEvent;
import com.google.gwt.event.logical.shared.ValueChangeHandler;

import java.util.Set;

/**
 * Renders a facet as a single-select facet group
 */
public class FacetGroupRenderer implements Renderer<Facet<?>, SingleSelectFacetGroupPresenter>{

  private final ViewTabsView.Presenter presenter;

  public FacetGroupRenderer(ViewTabsView.Presenter presenter) {
    this.presenter = presenter;
  }

  public SingleSelectFacetGroupPresenter render(Facet<?> facet, boolean enableMoreActionsLink) {
    SingleSelectFacetGroupPresenter facetGroup = new SingleSelectFacetGroupPresenter();
    facetGroup.setMoreEntryItemsEnabled(enableMoreActionsLink);
    facetGroup.setName(facet.getName());
    // Collects every applied option id; this is empty when none are applied, and it holds them all
    // when several are.
    Set<String> selectedIds = Sets.newHashSet();
    for (FacetOption<?> option : facet.getOptions()) {
      if (option.isApplied()) {
        selectedIds.add(option.getId());
      }
      // Every option is added, applied or not; applied state only affects the preselected ids.
      facetGroup.addFacetOption(option.getName(), option.getId(), "#", option.getDataCount());
    }
    // The handler is attached only after this call, so setting the initial selection cannot reach
    // onFacetClick.
    facetGroup.setValue(selectedIds);
    facetGroup.addValueChangeHandler(new ValueChangeHandler<Set<String>>() {
      @Override
      public void onValueChange(ValueChangeEvent<Set<String>> event) {
        // The new value in the event is ignored; the presenter is only told that a facet was
        // clicked.
        presenter.onFacetClick();
      }
    });
    return facetGroup;
  }

  @Override
  public SingleSelectFacetGroupPresenter render(Facet<?> facet) {
    return render(facet, true);
  }
}
