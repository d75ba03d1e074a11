package com.talsatra.gwt.components.ui.event;

import com.google.gwt.dom.client.FormElement;
import com.google.gwt.dom.client.NativeEvent;
import com.google.gwt.event.dom.client.ClickEvent;
import com.google.gwt.event.dom.client.KeyCodes;
import com.google.gwt.event.shared.HandlerRegistration;
import com.google.gwt.user.client.Event;

/**
 * Helpers for events and handler registrations.
 */
public final class Events {
  private Events() {
  }

  /** @return one registration that removes all the given ones */
  public static HandlerRegistration batch(final HandlerRegistration... registrations) {
    // Null entries are skipped, so optional registrations can be passed in as they are.
    return new HandlerRegistration() {
      @Override
      public void removeHandler() {
        for (HandlerRegistration registration : registrations) {
          if (registration != null) {
            registration.removeHandler();
          }
        }
      }
    };
  }

  /** @return whether the click asks the browser to open the link elsewhere (modifier key or middle button) */
  public static boolean isOpenNewWindowClick(ClickEvent event) {
    NativeEvent nativeEvent = event.getNativeEvent();
    // Alt is not counted here; isLeftButtonWithoutModifiers does rule it out.
    return nativeEvent.getCtrlKey() || nativeEvent.getMetaKey() || nativeEvent.getShiftKey()
        || nativeEvent.getButton() == NativeEvent.BUTTON_MIDDLE;
  }

  public static boolean isLeftButton(int button) {
    return button == NativeEvent.BUTTON_LEFT;
  }

  public static boolean isLeftButtonWithoutModifiers(ClickEvent event) {
    NativeEvent nativeEvent = event.getNativeEvent();
    return isLeftButton(nativeEvent.getButton()) && !nativeEvent.getCtrlKey() && !nativeEvent.getMetaKey()
        && !nativeEvent.getShiftKey() && !nativeEvent.getAltKey();
  }

  /** @return a handler that stops the Enter key in a text input of the form from submitting it */
  public static Event.NativePreviewHandler stopEnterKeySubmittingForm(final FormElement form) {
    return new Event.NativePreviewHandler() {
      @Override
      public void onPreviewNativeEvent(Event.NativePreviewEvent event) {
        NativeEvent nativeEvent = event.getNativeEvent();
        // Only a key down of Enter is handled; other keys and event types pass untouched.
        if (event.getTypeInt() != Event.ONKEYDOWN || nativeEvent.getKeyCode() != KeyCodes.KEY_ENTER) {
          return;
        }
        com.google.gwt.dom.client.EventTarget target = nativeEvent.getEventTarget();
        // Targets that are not elements are left alone.
        if (!com.google.gwt.dom.client.Element.is(target)) {
          return;
        }
        com.google.gwt.dom.client.Element element = com.google.gwt.dom.client.Element.as(target);
        // Only input elements inside this form are affected; a textarea, select or button still
        // gets Enter.
        if ("INPUT".equalsIgnoreCase(element.getTagName()) && form.isOrHasChild(element)) {
          // Only the default action is prevented; the event still reaches other handlers.
          nativeEvent.preventDefault();
        }
      }
    };
  }
}
