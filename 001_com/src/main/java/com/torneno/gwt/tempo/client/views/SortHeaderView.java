package com.torneno.gwt.tempo.client.views;

import com.torneno.gwt.tempo.client.model.SortItem;
import com.torneno.gwt.tempo.client.places.TempoPlace;
import com.torneno.gwt.ui.IsView;

import java.util.List;

/**
 * View to choose how a view is sorted.
 *
 */
public interface SortHeaderView extends IsView {

  /**
   * Replaces all earlier pull down items with the given ones.
   */
  void setItems(List<SortItem> sortItems);

  void setSelectedSortItem(SortItem sortItem);

  void setPlace(TempoPlace place);

}
