package com.torneno.type.cdt;

public interface HasCaption {

  String getCaption();
}
