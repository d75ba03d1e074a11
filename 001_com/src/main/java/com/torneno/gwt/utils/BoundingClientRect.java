package com.torneno.gwt.utils;

import com.google.common.base.Preconditions;
import com.google.common.collect.Lists;
import com.google.gwt.core.client.JavaScriptObject;
import com.google.gwt.dom.client.Element;

import java.util.List;

/**
 * Wrapper for Element.getBoundingClientRect().
 * <p>
 * Combines the bounding rectangles of one or more elements into the overall enclosing rectangle.
 * When a root element is given, left/top are measured from the root's left/top edges and
 * right/bottom from the root's right/bottom edges, unless called with calculateOffset = false.
 */
public class BoundingClientRect {
  private List<JavaScriptObject> boundingClientRects;
  private JavaScriptObject rootBoundingClientRect = null;

  /**
   * Single element, offset relative to the window
   */
  public BoundingClientRect(final Element element) {
    this(element == null ? null : Lists.newArrayList(element), null);
  }

  /**
   * Single element, offset relative to the root element
   */
  public BoundingClientRect(final Element element, final Element rootElement) {
    this(element == null ? null : Lists.newArrayList(element), rootElement);
  }

  /**
   * Multiple elements, offset relative to the window
   */
  public BoundingClientRect(final List<Element> elements) {
    this(elements, null);
  }

  /**
   * Multiple elements, offset relative to the root element
   */
  public BoundingClientRect(final List<Element> elements, final Element rootElement) {
    // A single null element also ends here, because the single-element constructors pass a null
    // list for it.
    Preconditions.checkNotNull(elements, "Element list is null.");
    Preconditions.checkArgument(!elements.isEmpty(), "Element list is empty.");
    
    if (rootElement != null) {
      // The root rectangle is captured once at construction; later layout changes are not
      // reflected.
      this.rootBoundingClientRect = getBoundingClientRect(rootElement);
    }
    
    this.boundingClientRects = Lists.newArrayList();
    for (Element element:elements) {
      this.boundingClientRects.add(getBoundingClientRect(element));
    }
  }

  private static native JavaScriptObject getBoundingClientRect(Element element) /*-{
    return element.getBoundingClientRect();
  }-*/;

  public double getLeft() {
    return getLeft(true);
  }
  
  public double getLeft(final boolean calculateOffset) {
    // Starts from a sentinel larger than any realistic coordinate, so the first rectangle always
    // sets the minimum; the constructor guarantees at least one rectangle.
    double left = Integer.MAX_VALUE;
    for (JavaScriptObject boundingClientRect:this.boundingClientRects) {
      left = Math.min(left, getLeft(boundingClientRect));
    }
    if (calculateOffset && this.rootBoundingClientRect != null) {
      // Distance from the root's left edge: element left 120 in root left 100 gives 20.
      left -= getLeft(this.rootBoundingClientRect);
    }
    return left;
  }
  
  public double getRight() {
    return getRight(true);
  }
  
  public double getRight(final boolean calculateOffset) {
    double right = Integer.MIN_VALUE;
    for (JavaScriptObject boundingClientRect:this.boundingClientRects) {
      right = Math.max(right, getRight(boundingClientRect));
    }
    if (calculateOffset && this.rootBoundingClientRect != null) {
      // Measured inward from the root's right edge: root right 500, element right 450 gives 50,
      // not a coordinate.
      right = getRight(this.rootBoundingClientRect) - right;
    }
    return right;
  }
  
  public double getTop() {
    return getTop(true);
  }
  
  public double getTop(final boolean calculateOffset) {
    double top = Integer.MAX_VALUE;
    for (JavaScriptObject boundingClientRect:this.boundingClientRects) {
      top = Math.min(top, getTop(boundingClientRect));
    }
    if (calculateOffset && this.rootBoundingClientRect != null) {
      top -= getTop(this.rootBoundingClientRect);
    }
    return top;
  }
  
  public double getBottom() {
    return getBottom(true);
  }
  
  public double getBottom(final boolean calculateOffset) {
    double bottom = Integer.MIN_VALUE;
    for (JavaScriptObject boundingClientRect:this.boundingClientRects) {
      bottom = Math.max(bottom, getBottom(boundingClientRect));
    }
    if (calculateOffset && this.rootBoundingClientRect != null) {
      // Like getRight, this is the gap above the root's bottom edge, so it is not comparable to
      // getTop.
      bottom = getBottom(this.rootBoundingClientRect) - bottom;
    }
    return bottom;
  }

  public double getWidth() {
    // Uses raw viewport coordinates so the width is the union's true size, unaffected by the
    // root's inward-measured offsets.
    return getRight(false) - getLeft(false);
  }
  
  public double getHeight() {
    return getBottom(false) - getTop(false);
  }
  
  private final native double getLeft(JavaScriptObject rect) /*-{ return rect.left; }-*/;
  
  private final native double getRight(JavaScriptObject rect) /*-{ return rect.right; }-*/;
  
  private final native double getTop(JavaScriptObject rect) /*-{ return rect.top; }-*/;
  
  private final native double getBottom(JavaScriptObject rect) /*-{ return rect.bottom; }-*/;
}
