package com.torneno.type.cdt;

import com.torneno.core.expr.portable.cdt.ParagraphFieldHeight;

/**
 * Has a paragraph height.
 */
public interface HasParagraphFieldHeight {
  /**
   * The paragraph's height, as a ParagraphFieldHeight constant.
   */
  ParagraphFieldHeight getHeight();
}
