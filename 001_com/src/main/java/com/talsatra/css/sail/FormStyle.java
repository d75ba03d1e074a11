package com.talsatra.css.sail;

import com.google.gwt.resources.client.CssResource;

/**
 * Class names of FormStyle.css.
 */
public interface FormStyle extends CssResource {
  /**
   * Returns the class name as the page sees it after GWT renames it.
   */
  String readOnlyParagraph();
}
