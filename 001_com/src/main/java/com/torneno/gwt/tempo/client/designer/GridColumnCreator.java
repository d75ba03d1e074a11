/*
 * Template for grid columns. build() creates the column through createColumn, installs an updater
 * that writes each edited cell value into the row object under fieldName, and then lets the
 * subclass configure it through build(A). getColumn is valid only after build(), which the
 * assertion checks when assertions are enabled.
 */
package com.torneno.gwt.tempo.client.designer;

import com.torneno.gwt.ui.aui.components.IsColumn;
import com.torneno.type.cdt.GridColumn;
import com.google.gwt.cell.client.FieldUpdater;

public abstract class GridColumnCreator<T extends IsColumn, V, C extends GridColumn, A extends GridColumnArchetype<V>> {
  protected final C config;
  protected final String fieldName;
  private A column;

  public GridColumnCreator(C config, String fieldName) {
    this.config = config;
    this.fieldName = fieldName;
  }

  public final void build() {
    A column = createColumn();
    column.setFieldUpdater(fieldUpdater());
    build(column);

    // The column is stored only after the subclass build succeeds, so a failed build leaves
    // getColumn empty.
    this.column = column;
  }

  abstract A createColumn();

  private FieldUpdater<FlexibleDataObject, V> fieldUpdater() {
    return new FieldUpdater<FlexibleDataObject, V>() {
      @Override
      public void update(int index, FlexibleDataObject object, V value) {
        object.put(fieldName, value);
      }
    };
  }

  abstract void build(A column);

  public final A getColumn() {
    assert null != column : "column must be build() first";
    return column;
  }
}
