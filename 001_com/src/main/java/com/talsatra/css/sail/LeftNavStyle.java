/*
 * Class names for LeftNavStyle.css, which injectSailCoreCss injects along with the other SAIL
 * sheets.
 */
package com.talsatra.css.sail;

import com.google.gwt.resources.client.CssResource;

/**
 * Class names of LeftNavStyle.css.
 */
public interface LeftNavStyle extends CssResource {
  String count();

  String facetMoreLink();

  String recordsfacet();

  String selected();
}
