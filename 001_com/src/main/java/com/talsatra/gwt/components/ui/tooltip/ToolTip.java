/*
 * Runs one page-wide popup tooltip driven by DOM attributes rather than handlers on each widget.
 * The tag methods write the attributes and start the shared handler lazily. On each mouse-over the
 * handler walks up from the event target to the nearest tagged element and shows that element's
 * text beside it. The popup, its label and the element it serves are static state shared by every
 * call, and a mouse-down or key-down anywhere hides the popup.
 */
package com.talsatra.gwt.components.ui.tooltip;

import com.google.gwt.dom.client.Element;
import com.google.gwt.dom.client.EventTarget;
import com.google.gwt.user.client.Event;
import com.google.gwt.user.client.ui.Label;
import com.google.gwt.user.client.ui.PopupPanel;
import com.google.gwt.user.client.ui.Widget;
import com.talsatra.gwt.components.ui.tooltip.ToolTipArchetype.Position;

/**
 * Tooltips of tagged elements. An element is tagged with its text (attribute "data-tooltip", and
 * "aria-label" when the text is also its accessible name) and its position (attribute "rel"); one
 * page-wide handler shows the tooltip while the mouse is over a tagged element. Elements drawn as
 * HTML can be tagged with "aria-label" and "rel" alone.
 */
public final class ToolTip {
  static final String TEXT_ATTRIBUTE = "data-tooltip";
  static final String ARIA_LABEL = "aria-label";
  static final String REL = "rel";
  private static final String POPUP_STYLE = "talsatra-tooltip";
  private static final int GAP_PX = 6;

  private static PopupPanel popup;
  private static Label popupText;
  /**
   * This is the element whose tooltip is showing, or null. It keeps repeated mouse-over events
   * inside that element from redrawing the popup.
   */
  private static Element shownFor;

  private ToolTip() {
  }

  /** Starts the page-wide handler; later calls do nothing. */
  public static void init() {
    if (popup != null) {
      return;
    }
    popupText = new Label();
    popup = new PopupPanel(true, false);
    popup.setStyleName(POPUP_STYLE);
    popup.setWidget(popupText);
    Event.addNativePreviewHandler(new Event.NativePreviewHandler() {
      @Override
      public void onPreviewNativeEvent(Event.NativePreviewEvent event) {
        int type = event.getTypeInt();
        if (type == Event.ONMOUSEOVER) {
          Element tagged = taggedAncestor(event.getNativeEvent().getEventTarget());
          // Moving between children of the same tagged element reaches the same ancestor, so
          // nothing is redrawn. A different tagged ancestor swaps the text and position.
          if (tagged != null && tagged != shownFor) {
            show(tagged);
          } else if (tagged == null) {
            // Hovering anything untagged hides the popup, which is how a tooltip ends once the
            // mouse leaves its element.
            hide();
          }
        } else if (type == Event.ONMOUSEDOWN || type == Event.ONKEYDOWN) {
          hide();
        }
      }
    });
  }

  public static void tagForToolTip(Widget widget, String text) {
    tagForToolTip(widget.getElement(), text, Position.BOTTOM, true);
  }

  /** @param accessible whether the text is also the element's accessible name */
  public static void tagForToolTip(Widget widget, String text, boolean accessible) {
    tagForToolTip(widget.getElement(), text, Position.BOTTOM, accessible);
  }

  public static void tagForToolTip(Widget widget, String text, Position position) {
    tagForToolTip(widget.getElement(), text, position, true);
  }

  public static void tagForToolTip(Widget widget, String text, Position position, boolean accessible) {
    tagForToolTip(widget.getElement(), text, position, accessible);
  }

  public static void tagForToolTip(Element element, String text, Position position) {
    tagForToolTip(element, text, position, true);
  }

  public static void tagForToolTip(Element element, String text, Position position, boolean accessible) {
    // Tagging starts the handler, so callers need not call init first. A null text is stored as
    // empty, and textOf then treats the element as untagged unless aria-label holds text.
    init();
    element.setAttribute(TEXT_ATTRIBUTE, text == null ? "" : text);
    element.setAttribute(REL, (position == null ? Position.BOTTOM : position).getRelValue());
    if (accessible) {
      element.setAttribute(ARIA_LABEL, text == null ? "" : text);
    }
  }

  public static void removeToolTip(Widget widget) {
    removeToolTip(widget.getElement());
  }

  public static void removeToolTip(Element element) {
    // The aria-label is removed only when it matches the tooltip text, so an accessible name set
    // separately survives.
    if (element.hasAttribute(TEXT_ATTRIBUTE) && element.getAttribute(TEXT_ATTRIBUTE).equals(element.getAttribute(ARIA_LABEL))) {
      element.removeAttribute(ARIA_LABEL);
    }
    element.removeAttribute(TEXT_ATTRIBUTE);
    // The rel attribute is removed only when it holds a tooltip position value, which leaves other
    // rel values in place.
    if (Position.fromRelValue(element.getAttribute(REL)) != null) {
      element.removeAttribute(REL);
    }
    if (shownFor == element) {
      hide();
    }
  }

  /** Shows the tooltip of a tagged element now; it hides when the mouse leaves the element. */
  public static void showTooltipUntilMouseOut(Element element) {
    // Unlike the mouse handler, this shows the tooltip even when the element is already shownFor.
    init();
    show(element);
  }

  /** @return the tooltip text of a tagged element, or null when the element is not tagged */
  static String textOf(Element element) {
    // An element counts as tagged only when rel holds a known position value. The text comes from
    // data-tooltip, or else from aria-label, and an empty result means untagged.
    if (Position.fromRelValue(element.getAttribute(REL)) == null) {
      return null;
    }
    String text = element.getAttribute(TEXT_ATTRIBUTE);
    if (text == null || text.isEmpty()) {
      text = element.getAttribute(ARIA_LABEL);
    }
    return text == null || text.isEmpty() ? null : text;
  }

  private static Element taggedAncestor(EventTarget target) {
    if (!Element.is(target)) {
      return null;
    }
    // Hovering any descendant finds the nearest tagged ancestor. A target that is not an element,
    // such as a text node, gives null.
    for (Element e = Element.as(target); e != null; e = e.getParentElement()) {
      if (textOf(e) != null) {
        return e;
      }
    }
    return null;
  }

  private static void show(final Element element) {
    String text = textOf(element);
    if (text == null) {
      return;
    }
    shownFor = element;
    popupText.setText(text);
    final Position position = Position.fromRelValue(element.getAttribute(REL));
    // The callback gets the popup's measured width and height, so it can centre the popup on the
    // element or place it flush against it.
    popup.setPopupPositionAndShow(new PopupPanel.PositionCallback() {
      @Override
      public void setPosition(int width, int height) {
        int left = element.getAbsoluteLeft();
        int top = element.getAbsoluteTop();
        int elementWidth = element.getOffsetWidth();
        int elementHeight = element.getOffsetHeight();
        // Positions use page coordinates and a GAP_PX gap. For example, an element at left 200 and
        // width 100 with a popup 40 wide centres at 200 + (100 - 40) / 2 = 230. TOP with a popup
        // 20 high over an element at top 50 sits at 50 - 20 - 6 = 24.
        switch (position) {
          case TOP:
            popup.setPopupPosition(left + (elementWidth - width) / 2, top - height - GAP_PX);
            break;
          case LEFT:
            popup.setPopupPosition(left - width - GAP_PX, top + (elementHeight - height) / 2);
            break;
          case RIGHT:
            popup.setPopupPosition(left + elementWidth + GAP_PX, top + (elementHeight - height) / 2);
            break;
          case BELOW_LEFT_EDGE:
            popup.setPopupPosition(left, top + elementHeight + GAP_PX);
            break;
          default:
            popup.setPopupPosition(left + (elementWidth - width) / 2, top + elementHeight + GAP_PX);
        }
      }
    });
  }

  private static void hide() {
    // Clearing shownFor lets the same element show again at its next mouse-over.
    shownFor = null;
    if (popup != null) {
      popup.hide();
    }
  }
}
