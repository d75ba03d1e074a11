package com.torneno.gwt.ui.components;

import com.google.gwt.dom.client.Element;
import com.google.gwt.user.client.Window;
import com.google.gwt.user.client.ui.UIObject;

/**
 * Stands for a target when a popup is shown relative to it: its box is the target element's drawn
 * frame (its bounding rectangle), which is also right for inline and transformed elements whose
 * offsets are not.
 */
public class PopupPanelFrameDecorator extends UIObject {
  public PopupPanelFrameDecorator(UIObject target) {
    // Shares the target's element, so nothing is added to the page.
    setElement(target.getElement());
  }

  @Override
  public int getAbsoluteLeft() {
    // The bounding rectangle is relative to the viewport, so the page scroll is added; e.g. left
    // 10.6 with scroll 200 gives 211.
    return (int) Math.round(left(getElement())) + Window.getScrollLeft();
  }

  @Override
  public int getAbsoluteTop() {
    return (int) Math.round(top(getElement())) + Window.getScrollTop();
  }

  @Override
  public int getOffsetWidth() {
    // Sizes are rounded to whole pixels.
    return (int) Math.round(width(getElement()));
  }

  @Override
  public int getOffsetHeight() {
    return (int) Math.round(height(getElement()));
  }

  private static native double left(Element e) /*-{ return e.getBoundingClientRect().left; }-*/;

  private static native double top(Element e) /*-{ return e.getBoundingClientRect().top; }-*/;

  private static native double width(Element e) /*-{ return e.getBoundingClientRect().width; }-*/;

  private static native double height(Element e) /*-{ return e.getBoundingClientRect().height; }-*/;
}
