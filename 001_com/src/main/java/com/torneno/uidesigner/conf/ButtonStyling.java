package com.torneno.uidesigner.conf;

/**
 * Styles of a legacy button.
 */
public enum ButtonStyling {
  /**
   * The order of these constants sets their ordinals; inserting one before another shifts every
   * later ordinal.
   */
  NONE_SPECIFIED,
  NORMAL,
  PRIMARY,
  DESTRUCTIVE;
}
