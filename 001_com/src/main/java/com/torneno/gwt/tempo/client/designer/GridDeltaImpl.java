/*
 * Tracks changes to grid rows in four hash sets: selected row identifiers, plus added, removed and
 * edited row objects. add, edit and remove keep these sets consistent. Editing a newly added row
 * leaves it only in added, removing a newly added row just forgets it, and any removal also
 * deselects the row. Each setter clears its own set and replays the items through those methods,
 * so the same rules apply. The getters return read-only views, so callers can change the sets only
 * through this class.
 */
package com.torneno.gwt.tempo.client.designer;

import com.google.common.collect.Sets;

import java.util.Collections;
import java.util.Set;

public class GridDeltaImpl implements GridDelta {
  private final Set<Object> selected;
  private final Set<FlexibleDataObject> added;
  private final Set<FlexibleDataObject> removed;
  private final Set<FlexibleDataObject> edited;

  public GridDeltaImpl() {
    this.selected = Sets.newHashSet();
    this.added = Sets.newHashSet();
    this.removed = Sets.newHashSet();
    this.edited = Sets.newHashSet();
  }

  @Override
  public Set<Object> getSelected() {
    return Collections.unmodifiableSet(selected);
  }

  @Override
  public Set<FlexibleDataObject> getAdded() {
    return Collections.unmodifiableSet(added);
  }

  @Override
  public Set<FlexibleDataObject> getRemoved() {
    return Collections.unmodifiableSet(removed);
  }

  @Override
  public Set<FlexibleDataObject> getEdited() {
    return Collections.unmodifiableSet(edited);
  }

  @Override
  public void setSelected(Set<Object> selectedIds) {
    // Unlike setSelectedItems, this copies the identifiers as given.
    selected.clear();
    selected.addAll(selectedIds);
  }

  @Override
  public void setAdded(Set<FlexibleDataObject> addedItems) {
    added.clear();
    for (FlexibleDataObject item : addedItems) {
      this.add(item);
    }
  }

  @Override
  public void setRemoved(Set<FlexibleDataObject> removedItems) {
    // Only removed is cleared; replaying through remove() can also take items out of added, edited
    // and selected, and an item that was in added is dropped rather than recorded as removed.
    removed.clear();
    for (FlexibleDataObject item : removedItems) {
      this.remove(item);
    }
  }

  @Override
  public void setEdited(Set<FlexibleDataObject> editedItems) {
    edited.clear();
    for (FlexibleDataObject item : editedItems) {
      this.edit(item);
    }
  }

  @Override
  public void setSelectedItems(Set<FlexibleDataObject> selectedItems) {
    selected.clear();
    for (FlexibleDataObject obj : selectedItems) {
      // Only the row identifier is kept, matching the identifiers that remove() drops from
      // selected.
      selected.add(obj.getIdentifier());
    }
  }

  public void add(FlexibleDataObject newItem) {
    // Re-adding an already added item is harmless because added is a set; only an item already
    // edited or removed is rejected.
    if (edited.contains(newItem) || removed.contains(newItem)) {
      throw new IllegalArgumentException(
          "The item cannot be added since it was already registered as an existing " +
              "edited and/or removed one.");
    } else {
      added.add(newItem);
    }
  }

  public void edit(FlexibleDataObject editedItem) {
    if (added.contains(editedItem)) {
      // HashSet.add keeps an existing equal element, so removing first makes the set hold this
      // latest instance; the row stays in added rather than edited, so it is reported as a new row
      // with its current values.
      added.remove(editedItem);
      added.add(editedItem);
    } else {
      if (edited.contains(editedItem)) {
        // Same replacement for a row already marked as edited.
        edited.remove(editedItem);
      }
      edited.add(editedItem);
    }
  }

  public void remove(FlexibleDataObject removedItem) {
    // A row added in this delta and then removed is simply forgotten and never reported as
    // removed.
    if (added.contains(removedItem)) {
      selected.remove(removedItem.getIdentifier());
      added.remove(removedItem);
    } else {
      selected.remove(removedItem.getIdentifier());
      edited.remove(removedItem);
      removed.add(removedItem);
    }
  }

  /**
   * Hash and equality cover all four sets, so both change whenever the delta is modified.
   */
  @Override
  public int hashCode() {
    final int prime = 31;
    int result = 1;
    result = prime * result + added.hashCode();
    result = prime * result + edited.hashCode();
    result = prime * result + removed.hashCode();
    result = prime * result + selected.hashCode();
    return result;
  }

  @Override
  public boolean equals(Object obj) {
    if (this == obj)
      return true;
    if (obj == null)
      return false;
    if (getClass() != obj.getClass())
      return false;
    GridDeltaImpl other = (GridDeltaImpl) obj;
    if (!added.equals(other.added))
      return false;
    if (!edited.equals(other.edited))
      return false;
    if (!removed.equals(other.removed))
      return false;
    if (!selected.equals(other.selected))
      return false;
    return true;
  }

}
