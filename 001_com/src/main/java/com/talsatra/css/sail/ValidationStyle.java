/*
 * Class names for ValidationStyle.css, injected by injectSailCoreCss.
 */
package com.talsatra.css.sail;

import com.google.gwt.resources.client.CssResource;

/**
 * Class names of ValidationStyle.css.
 */
public interface ValidationStyle extends CssResource {
  String validationMessage();

  String validationPanel();
}
