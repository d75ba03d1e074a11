package com.torneno.type.cdt;

public interface HasHelpTooltip {

  String getHelpTooltip();
}
