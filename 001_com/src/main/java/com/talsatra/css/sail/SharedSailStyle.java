package com.talsatra.css.sail;

import com.google.gwt.resources.client.CssResource;

/**
 * Class names of SharedSailStyle.css.
 */
public interface SharedSailStyle extends CssResource {
  /**
   * Returns hidden_iframe as GWT may rename it; put that on elements, not the literal.
   */
  String hidden_iframe();
}
