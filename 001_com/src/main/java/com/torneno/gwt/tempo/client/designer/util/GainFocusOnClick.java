package com.torneno.gwt.tempo.client.designer.util;

import com.google.gwt.event.dom.client.ClickEvent;
import com.google.gwt.event.dom.client.ClickHandler;
import com.google.gwt.event.dom.client.HasClickHandlers;
import com.google.gwt.user.client.ui.Focusable;

/**
 * Makes eligible components take focus when they are clicked.
 *
 * @see #apply(HasClickHandlers)
 *
 */
public final class GainFocusOnClick {

  /**
   * Adds a click handler that gives focus to any component which is both of type
   * {@link HasClickHandlers} and {@link Focusable}.
   */
  public static <T extends HasClickHandlers & Focusable> void apply(final T hasClickHandler) {
    // The handler holds a reference to the component, so the component must outlive this
    // registration or the caller should drop it with the widget.
    hasClickHandler.addClickHandler(new ClickHandler() {

      @Override
      public void onClick(ClickEvent event) {
        // Focus is requested on every click, including repeated clicks on an already focused
        // component.
        hasClickHandler.setFocus(true);
      }
    });
  }

  /**
   * Static helper only; throwing stops instantiation even through reflection.
   */
  private GainFocusOnClick() {
    throw new UnsupportedOperationException();
  }
}
