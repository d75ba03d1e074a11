package com.torneno.core.expr.portable.cdt;

public enum GridColumnWidth {
}
