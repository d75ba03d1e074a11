package com.torneno.type.cdt;

/**
 * Has a caption.
 */
public interface HasCaption {
  /**
   * The caption as a plain string.
   */
  String getCaption();
}
