/*
 * A list of text-labelled items, each carrying a value readable by index.
 */
package com.torneno.gwt.ui.aui;

public interface HasItems<T> {

  void addItem(String text, T value);

  T getValue(int index);

  int getItemCount();

  void clear();
}
