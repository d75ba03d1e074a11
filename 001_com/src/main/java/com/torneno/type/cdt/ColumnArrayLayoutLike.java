/*
 * Contract for side-by-side columns, generic in the column type, with a writable columns list and
 * a fill-parent flag.
 */
package com.torneno.type.cdt;

import java.util.List;

/**
 * Columns side by side.
 */
public interface ColumnArrayLayoutLike<C extends ColumnLayoutLike> extends com.torneno.uidesigner.conf.Component {
  List<C> getColumns();

  void setColumns(List<C> columns);

  Boolean getFillParent();
}
