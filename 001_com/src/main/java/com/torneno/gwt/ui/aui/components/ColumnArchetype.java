/*
 * Column contract that adds getting and setting a cell field updater.
 */
package com.torneno.gwt.ui.aui.components;

import com.google.gwt.cell.client.FieldUpdater;

public interface ColumnArchetype<T, C> extends IsColumn {
  void setFieldUpdater(FieldUpdater<T, C> fieldUpdater);

  FieldUpdater<T, C> getFieldUpdater();
}
