package com.torneno.type.cdt;

import java.util.List;

public interface ColumnArrayLayoutLike<T0> {

  List<? extends ColumnLayoutLike> getColumns();

  boolean getFillParent();

  Object getForeignAttributes();
}
