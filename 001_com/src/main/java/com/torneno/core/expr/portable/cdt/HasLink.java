package com.torneno.core.expr.portable.cdt;

/**
 * A cell with one link.
 */
public interface HasLink {
  /**
   * Typed Object, so the kind of link is known only at run time.
   */
  Object getLink();
}
