package com.talsatra.gwt.components.ui.docinfo;

/**
 * Where a documentation tooltip was asked for.
 */
public enum DocInfoTooltipRequestSource {
  /**
   * Each tooltip request names the one place it came from.
   */
  AUTOSUGGEST,
  DESIGN_VIEW_HEADER
}
