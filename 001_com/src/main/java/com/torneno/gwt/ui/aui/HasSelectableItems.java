/*
 * Item list with a selected index, per-item selection, and a flag telling whether several items
 * may be selected.
 */
package com.torneno.gwt.ui.aui;

public interface HasSelectableItems<T> extends HasItems<T> {

  public int getSelectedIndex();

  public void setSelectedIndex(int index);

  public boolean isMultipleSelect();

  public boolean isItemSelected(int index);

  public void setItemSelected(int index, boolean selected);
}
