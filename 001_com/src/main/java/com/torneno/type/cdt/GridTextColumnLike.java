package com.torneno.type.cdt;

import com.torneno.core.expr.portable.cdt.HasLinks;

/**
 * A text column of a grid.
 */
public interface GridTextColumnLike extends GridColumn, HasLinks {
  /**
   * A Boolean, though GridTextColumn never returns null.
   */
  Boolean getForceLtr();
}
