package com.torneno.type.cdt;

public interface HasPlaceholder {

  String getPlaceholder();
}
