package com.torneno.gwt.tempo.client.designer;

import java.util.Set;

/**
 * Describes changes made to a grid widget.
 * <p>
 * The following may change on each row:
 * - It may be added/removed
 * - It may become selected/deselected
 * - It may become edited from its unedited state
 * - Items that are removed may have been edited
 */
public interface GridDelta {

  /**
   * Holds row identifiers, not row objects.
   */
  Set<Object> getSelected();

  Set<FlexibleDataObject> getAdded();

  Set<FlexibleDataObject> getRemoved();

  Set<FlexibleDataObject> getEdited();

  void setSelected(Set<Object> selected);

  void setAdded(Set<FlexibleDataObject> added);

  void setRemoved(Set<FlexibleDataObject> removed);

  void setEdited(Set<FlexibleDataObject> edited);

  /**
   * Replaces the selection with the identifiers of the given rows.
   */
  void setSelectedItems(Set<FlexibleDataObject> selectedItems);

  void add(FlexibleDataObject item);

  void edit(FlexibleDataObject item);

  void remove(FlexibleDataObject item);

}
