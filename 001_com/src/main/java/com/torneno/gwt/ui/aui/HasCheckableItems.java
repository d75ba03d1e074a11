/*
 * Item list where each entry can be checked or unchecked by index.
 */
package com.torneno.gwt.ui.aui;

public interface HasCheckableItems<T> extends HasItems<T>{

  public boolean isItemChecked(int index);

  public void setItemChecked(int index, boolean checked);
}
