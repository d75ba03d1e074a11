package com.talsatra.gwt.components.ui;

import com.google.gwt.dom.client.Element;

/**
 * A component with one input element.
 */
public interface HasInputElement {
  /**
   * The single input element of the component.
   */
  Element getInputElement();
}
