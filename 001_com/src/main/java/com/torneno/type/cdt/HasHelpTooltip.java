package com.torneno.type.cdt;

/**
 * Has a help tooltip.
 */
public interface HasHelpTooltip {
  /**
   * The tooltip text; GeneratedCdt returns null when it is unset.
   */
  String getHelpTooltip();
}
