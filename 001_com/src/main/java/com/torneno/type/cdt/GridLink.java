package com.torneno.type.cdt;

public interface GridLink {

  String getLabel();
}
