package com.talsatra.gwt.components.dui;

import com.google.gwt.dom.client.Element;

/**
 * Reads which element has the focus.
 */
public final class FocusUtils {
  /**
   * Set once, so the focus listener is added to the document only once per page.
   */
  private static boolean tracking;

  private FocusUtils() {
  }

  /** @return the document's active element, or null when only the body has it */
  public static Element getActiveElement() {
    // The listener starts lazily, so getTalsatraFocusElement knows only focus changes made after
    // the first call to either method.
    startTracking();
    Element active = activeElement();
    return active == null || "BODY".equalsIgnoreCase(active.getTagName()) ? null : active;
  }

  /**
   * @return the element that last received the focus, while it is still in the document; it stands
   *     for the active element when a re-render has moved the focus to the body
   */
  public static Element getTalsatraFocusElement() {
    startTracking();
    Element last = lastFocused();
    // An element a re-render removed from the document is never returned.
    return last != null && isInDocument(last) ? last : null;
  }

  private static void startTracking() {
    if (!tracking) {
      tracking = true;
      track();
    }
  }

  private static native Element activeElement() /*-{
    return $doc.activeElement;
  }-*/;

  /**
   * Listens in the capture phase because focus events do not bubble.
   */
  private static native void track() /*-{
    $doc.addEventListener('focus', function(e) {
      @com.talsatra.gwt.components.dui.FocusUtils::lastFocusedElement = e.target;
    }, true);
  }-*/;

  private static Element lastFocusedElement;

  private static Element lastFocused() {
    return lastFocusedElement;
  }

  private static native boolean isInDocument(Element e) /*-{
    return $doc.body.contains(e);
  }-*/;
}
