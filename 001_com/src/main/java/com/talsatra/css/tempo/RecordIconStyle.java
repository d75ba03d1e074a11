package com.talsatra.css.tempo;

import com.google.gwt.resources.client.CssResource;

/**
 * Class names of RecordIconStyle.css.
 */
public interface RecordIconStyle extends CssResource {
  /**
   * Returns the hidden class as GWT names it; apply it instead of a literal.
   */
  String hidden();
}
