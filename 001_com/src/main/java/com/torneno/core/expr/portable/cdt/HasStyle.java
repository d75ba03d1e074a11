package com.torneno.core.expr.portable.cdt;

/**
 * A component keeping its style under its own attribute.
 */
public interface HasStyle {
}
