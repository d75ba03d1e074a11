package com.torneno.type.cdt;

public interface HasWorkingIndicatorStyle {

  String getWorkingIndicatorStyle(String defaultValue);
}
