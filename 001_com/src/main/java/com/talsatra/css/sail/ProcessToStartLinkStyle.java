/*
 * Class names for ProcessToStartLinkStyle.css, which injectSailCoreCss puts on the page.
 */
package com.talsatra.css.sail;

import com.google.gwt.resources.client.CssResource;

/**
 * Class names of ProcessToStartLinkStyle.css.
 */
public interface ProcessToStartLinkStyle extends CssResource {
  String hidden_star();

  String star();
}
