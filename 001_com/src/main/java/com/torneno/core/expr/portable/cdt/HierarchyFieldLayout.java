package com.torneno.core.expr.portable.cdt;

/**
 * Layouts of a hierarchy field.
 */
public enum HierarchyFieldLayout {
  /**
   * Only these two layouts exist; every hierarchy field uses one of them.
   */
  COLUMNS,
  TREE;
}
