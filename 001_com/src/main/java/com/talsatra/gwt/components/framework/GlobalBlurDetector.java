/*
 * Watches the whole page for mouse-down, touch-start and focus events, and calls the subclass's
 * onBlur when such an event lands on an element that neither carries the class name nor sits
 * inside one that does. attach and detach share the registration field: attach adds one native
 * preview handler, and detach removes it. The detector keeps reacting to events until detach is
 * called.
 */
package com.talsatra.gwt.components.framework;

import com.google.gwt.dom.client.Element;
import com.google.gwt.dom.client.EventTarget;
import com.google.gwt.event.shared.HandlerRegistration;
import com.google.gwt.user.client.Event;
import com.google.gwt.user.client.Event.NativePreviewEvent;

/**
 * Detects when the user clicks, touches or moves focus outside every element carrying a given CSS
 * class, and then calls {@link #onBlur()}.
 */
public abstract class GlobalBlurDetector {
  private final String className;
  private HandlerRegistration registration;

  public GlobalBlurDetector(String className) {
    this.className = className;
  }

  /** Starts listening; a second call does nothing. */
  public void attach() {
    // Without this guard a second attach would add a second handler, and onBlur would then run
    // twice for each outside event.
    if (registration != null) {
      return;
    }
    registration = Event.addNativePreviewHandler(new Event.NativePreviewHandler() {
      @Override
      public void onPreviewNativeEvent(NativePreviewEvent event) {
        int type = event.getTypeInt();
        if (type != Event.ONMOUSEDOWN && type != Event.ONTOUCHSTART && type != Event.ONFOCUS) {
          return;
        }
        EventTarget target = event.getNativeEvent().getEventTarget();
        // Targets that are not elements are ignored.
        if (Element.is(target) && !isInside(Element.as(target))) {
          onBlur();
        }
      }
    });
  }

  public void detach() {
    if (registration != null) {
      registration.removeHandler();
      // Clearing the field lets a later attach register a new handler.
      registration = null;
    }
  }

  private boolean isInside(Element element) {
    // The walk starts at the target itself and climbs the ancestors, stopping when
    // getParentElement returns null.
    for (Element e = element; e != null; e = e.getParentElement()) {
      if (e.hasClassName(className)) {
        return true;
      }
    }
    return false;
  }

  protected abstract void onBlur();
}
