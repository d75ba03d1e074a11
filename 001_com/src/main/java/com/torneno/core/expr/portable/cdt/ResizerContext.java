package com.torneno.core.expr.portable.cdt;

/**
 * Where a resizable component sits.
 */
public enum ResizerContext {
}
