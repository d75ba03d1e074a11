package com.torneno.core.expr.portable.cdt;

public enum WorkingIndicatorStyle {
  DEFAULT,
  REGULAR;
}
