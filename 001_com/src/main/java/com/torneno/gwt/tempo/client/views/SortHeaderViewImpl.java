/*
 * Sort pull-down bound from a UiBinder template. setItems adds one entry per SortItem. Choosing an
 * entry fires a PlaceChangeEvent for a new place, built from the current place's facet filter and
 * title plus the item's link. setPlace must be called before an entry is chosen, because each
 * command reads place when it runs, not when it is added.
 */
package com.torneno.gwt.tempo.client.views;

import com.torneno.gwt.tempo.client.model.SortItem;
import com.torneno.gwt.tempo.client.places.TempoPlace;
import com.torneno.gwt.ui.components.SortPullDown;
import com.torneno.gwt.ui.components.TempoViewTab;
import com.google.gwt.core.client.GWT;
import com.google.gwt.place.shared.PlaceChangeEvent;
import com.google.gwt.uibinder.client.UiBinder;
import com.google.gwt.uibinder.client.UiField;
import com.google.gwt.user.client.Command;
import com.google.gwt.user.client.ui.Composite;
import com.google.gwt.user.client.ui.Widget;
import com.google.web.bindery.event.shared.EventBus;

import java.util.List;

public class SortHeaderViewImpl extends Composite implements SortHeaderView {

  private static SortHeaderViewImplUiBinder uiBinder = (SortHeaderViewImplUiBinder) GWT.create(SortHeaderViewImplUiBinder.class);

  @UiField
  SortPullDown pullDown;

  private final EventBus eventBus;

  private TempoPlace place;

  public SortHeaderViewImpl(EventBus eventBus) {
    initWidget(uiBinder.createAndBindUi(this));
    this.eventBus = eventBus;
  }

  @Override
  public void setSelectedSortItem(SortItem sortItem) {
    // Selects by title, so the title must match one passed to addItem in setItems.
    pullDown.setSelected(sortItem.getTitle());
  }

  @Override
  public void setItems(List<SortItem> sortItems) {
    // Clears the old entries first, so repeated calls replace the list rather than adding to it.
    pullDown.clearSortItems();
    for (final SortItem item : sortItems) {
      pullDown.addItem(item.getTitle(), new Command() {
        @Override
        public void execute() {
          // Reads place at execute time, so the most recent setPlace value is used.
          TempoViewTab viewTab = new TempoViewTab(place.getTempoFacet().getFilter(), place.getTempoFacet().getTitle(), item.getLink().asString());
          TempoPlace newPlace = place.create(viewTab);
          // Carries the current id filter over to the new place, since the view tab does not
          // include it.
          newPlace.setIdsToFilterOn(place.getIdsToFilterOn());
          eventBus.fireEvent(new PlaceChangeEvent(newPlace));
        }
      });
    }
  }

  @Override
  public void setPlace(TempoPlace tempoPlace) {
    this.place = tempoPlace;
  }

  interface SortHeaderViewImplUiBinder
      extends UiBinder<Widget, SortHeaderViewImpl> {
  }

}
