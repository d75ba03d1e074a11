package com.talsatra.gwt.components.ui.event;

import com.google.gwt.event.shared.HandlerRegistration;

/**
 * Holds a registration that is known only after the handler is made, so the handler can remove
 * itself.
 */
public class HandlerRemoveReference implements HandlerRegistration {
  private com.google.web.bindery.event.shared.HandlerRegistration registration;

  public void set(com.google.web.bindery.event.shared.HandlerRegistration registration) {
    // May be set after the handler is made, once the registration exists.
    this.registration = registration;
  }

  /** Removes the registration, once; before {@link #set} it does nothing. */
  @Override
  public void removeHandler() {
    if (registration != null) {
      registration.removeHandler();
      // Cleared so that a second call does nothing.
      registration = null;
    }
  }
}
