package com.torneno.type.cdt;

import com.torneno.core.expr.portable.cdt.RefreshAfterMode;

/**
 * Says when it sends its value.
 */
public interface HasRefreshAfterMode {
  /**
   * The RefreshAfterMode constant that says when the value is sent.
   */
  RefreshAfterMode getRefreshAfterMode();
}
