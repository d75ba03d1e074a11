/*
 * Class names for LayoutStyle.css. injectSailCoreCss injects the sheet, so its rules apply once
 * those styles are on the page.
 */
package com.talsatra.css.sail;

import com.google.gwt.resources.client.CssResource;

/**
 * Class names of LayoutStyle.css.
 */
public interface LayoutStyle extends CssResource {
  String contentMain();

  String feed();

  String fixedWidth();

  String flush();

  String leftNavContents();

  String listContent();
}
