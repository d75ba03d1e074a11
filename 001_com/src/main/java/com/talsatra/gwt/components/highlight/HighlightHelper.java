package com.talsatra.gwt.components.highlight;

import com.google.gwt.dom.client.Element;
import com.google.gwt.dom.client.Node;
import com.google.gwt.dom.client.Style;

/**
 * Turns text selection (highlighting with the mouse) on and off for elements.
 */
public final class HighlightHelper {
  private static final String USER_SELECT = "userSelect";
  private static final String WEBKIT_USER_SELECT = "webkitUserSelect";

  private HighlightHelper() {
  }

  public static void makeSelectable(Element element) {
    // Both the standard and the WebKit-prefixed properties get the value.
    setUserSelect(element, "text");
  }

  public static void makeUnselectable(Element element) {
    setUserSelect(element, "none");
  }

  /** Makes each child element unselectable; the element itself keeps its setting. */
  public static void makeChildrenUnselectable(Element element) {
    // Only direct children are changed, and text nodes are skipped.
    for (Node child = element.getFirstChild(); child != null; child = child.getNextSibling()) {
      if (Element.is(child)) {
        makeUnselectable(Element.as(child));
      }
    }
  }

  private static void setUserSelect(Element element, String value) {
    Style style = element.getStyle();
    // Setting both names covers browsers that know only the prefixed property.
    style.setProperty(USER_SELECT, value);
    style.setProperty(WEBKIT_USER_SELECT, value);
  }
}
