/*
 * Holds one shared constant, GWT's empty SafeHtml, offered under the toolkit's own utility class.
 */
package com.talsatra.gwt.components.util;

import com.google.gwt.safehtml.shared.SafeHtml;
import com.google.gwt.safehtml.shared.SafeHtmlUtils;

/**
 * Shared GWT values.
 */
public final class Gwt {
  public static final SafeHtml EMPTY_SAFE_HTML = SafeHtmlUtils.EMPTY_SAFE_HTML;

  private Gwt() {
  }
}
