/*
 * Defines a mutable, iterable container of views of type V.
 */
package com.torneno.gwt.ui.components;

public interface HasViews<V extends View> extends Iterable<V> {
  void add(V w);
  boolean remove(V w);
  void clear();
}
