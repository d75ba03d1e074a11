package com.torneno.type.cdt;

public interface HasAltText {

  String getAltText();
}
