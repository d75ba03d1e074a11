package com.torneno.type.cdt;

/**
 * A layout whose content is a column array.
 */
public interface HasMultiColumns<A extends ColumnArrayLayoutLike<C>, C extends ColumnLayoutLike> {
  /**
   * The column array whose columns the layout arranges.
   */
  A getContent();
}
