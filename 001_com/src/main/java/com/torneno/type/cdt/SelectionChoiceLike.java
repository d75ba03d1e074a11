package com.torneno.type.cdt;

public interface SelectionChoiceLike {

  String getLabel();

  Object getValue();
}
