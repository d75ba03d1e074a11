package com.torneno.core.expr.portable.cdt;

public enum LabelPosition {
  ABOVE,
  ADJACENT,
  COLLAPSED,
  JUSTIFIED;
}
