package com.torneno.type.cdt;

import com.torneno.core.expr.portable.cdt.WorkingIndicatorStyle;

/**
 * Says which working indicator its requests show.
 */
public interface HasWorkingIndicatorStyle {
  /**
   * The caller passes the style to use when none is set.
   */
  WorkingIndicatorStyle getWorkingIndicatorStyle(WorkingIndicatorStyle defaultValue);
}
