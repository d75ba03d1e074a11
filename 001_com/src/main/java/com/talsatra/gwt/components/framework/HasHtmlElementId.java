package com.talsatra.gwt.components.framework;

/**
 * A component with an HTML element id.
 */
public interface HasHtmlElementId {
  /**
   * The id of the component's HTML element.
   */
  String getId();

  void setId(String id);
}
