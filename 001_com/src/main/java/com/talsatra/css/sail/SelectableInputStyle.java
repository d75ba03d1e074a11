/*
 * Class names for SelectableInputStyle.css, which injectSailCoreCss puts on the page.
 */
package com.talsatra.css.sail;

import com.google.gwt.resources.client.CssResource;

/**
 * Class names of SelectableInputStyle.css.
 */
public interface SelectableInputStyle extends CssResource {
  String facetOption();

  String radioItem();
}
