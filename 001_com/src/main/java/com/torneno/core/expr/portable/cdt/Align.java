package com.torneno.core.expr.portable.cdt;

public enum Align {
  CENTER,
  DEFAULT,
  LEFT,
  RIGHT;
}
