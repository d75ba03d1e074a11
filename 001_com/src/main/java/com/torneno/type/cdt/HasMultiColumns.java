package com.torneno.type.cdt;

public interface HasMultiColumns<T0, T1> {

  ColumnArrayLayoutLike<?> getContent();
}
