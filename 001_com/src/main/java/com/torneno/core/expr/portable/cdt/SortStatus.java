package com.torneno.core.expr.portable.cdt;

public enum SortStatus {
  ASCENDING,
  DESCENDING;
}
