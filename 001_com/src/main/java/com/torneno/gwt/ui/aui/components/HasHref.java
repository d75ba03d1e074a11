package com.torneno.gwt.ui.aui.components;

public interface HasHref {

  /**
   * Gets the href attribute of this element.
   */
  String getHref();

  /**
   * Sets the href attribute for this element.
   * @param href the link url
   */
  void setHref(String href);

  /**
   * Gets the target attribute of this element.
   */
  String getTarget();

  /**
   * Sets the target attribute for this element.
   * @param target the link target
   */
  void setTarget(String target);
}
