package com.torneno.gwt.tempo.client.places;

import com.torneno.gwt.ui.components.TempoViewTab;
import com.torneno.tempo.common.shared.filters.ViewTab;

import java.util.Set;

/**
 * Places which implement this can have facets that allow a user to scope the results being viewed.
 */
public interface HasFacets {
  /**
   * Used to scope the results being viewed; the set holds the ids to filter on.
   */
  public ViewTab getFacet();

  public TempoViewTab getTempoFacet();

  Set<String> getIdsToFilterOn();

}
