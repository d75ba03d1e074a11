package com.torneno.core.expr.portable.cdt;

public interface HasRequired {
}
