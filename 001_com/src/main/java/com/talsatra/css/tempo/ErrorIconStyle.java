package com.talsatra.css.tempo;

import com.google.gwt.resources.client.CssResource;

/**
 * Class names of ErrorIconStyle.css.
 */
public interface ErrorIconStyle extends CssResource {
  /**
   * Returns the class of the sheet's main selector as GWT names it.
   */
  String main();
}
