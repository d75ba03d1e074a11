package com.torneno.type.cdt;

import com.torneno.core.expr.portable.cdt.Align;
import com.torneno.core.expr.portable.cdt.HasAlign;

/**
 * The alignment of a configuration.
 */
public final class Aligns {
  private Aligns() {
  }

  /** The configuration's alignment; DEFAULT for one without alignment or with none set. */
  public static Align align(Object config) {
    // A null config, or one without HasAlign, gives DEFAULT because instanceof is false for both.
    Align align = config instanceof HasAlign ? ((HasAlign) config).getAlign() : null;
    return align == null ? Align.DEFAULT : align;
  }
}
