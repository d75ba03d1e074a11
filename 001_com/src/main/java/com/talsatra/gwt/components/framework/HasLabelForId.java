package com.talsatra.gwt.components.framework;

/**
 * A component whose input element can be the target of a label's "for" attribute.
 */
public interface HasLabelForId {
  /**
   * The id that a label's "for" attribute should name.
   */
  String getLabelForId();
}
