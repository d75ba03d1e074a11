package com.torneno.core.expr.portable.cdt;

import java.util.List;

/**
 * A column with one link per row.
 */
public interface HasLinks {
  /**
   * Entries are Objects, so each link's kind is checked at run time.
   */
  List<Object> getLinks();
}
