package com.talsatra.css.util;

/**
 * Which optional style sheets an application wants on its page.
 */
public interface CssInjectionOptions {
  /**
   * True asks for the Tempo sheets on the page.
   */
  boolean isApplyTempoCss();

  boolean isApplyDesignerCss();
}
