package com.torneno.gwt.tempo.client.views;

import com.google.gwt.dom.client.Element;
import com.google.gwt.safehtml.shared.SafeHtmlUtils;
import com.google.gwt.user.client.DOM;
import com.google.gwt.user.client.ui.Widget;

import java.util.Map;

/**
 * 
 * Widget for embedded web component
 *
 */

public class EmbeddedWebComponent extends Widget {
  
  public EmbeddedWebComponent(String tagName) {
    Element element = DOM.createElement(tagName);
    setElement(element);
  }

  /**
   * Each map entry becomes an attribute on the new element, in the map's iteration order; a null
   * map throws.
   */
  public EmbeddedWebComponent(String tagName, Map<String, String> attributes) {
    this(tagName);
    for (Map.Entry<String, String> attribute : attributes.entrySet()) {
      setAttribute(attribute.getKey(), attribute.getValue());
    }
  }

  public void setAttribute(String attributeName, String attributeValue) {
    // Values are HTML-escaped before they are set, so a value such as a&b is stored as a&amp;b.
    getElement().setAttribute(attributeName, SafeHtmlUtils.htmlEscape(attributeValue));
  }
}
