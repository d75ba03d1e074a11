package com.torneno.core.expr.portable.cdt;

/**
 * Has a label position.
 */
public interface HasLabelPosition {
  /**
   * The defaults several fields use are kept in LabelPositions, and all are ABOVE.
   */
  LabelPosition getLabelPosition();
}
