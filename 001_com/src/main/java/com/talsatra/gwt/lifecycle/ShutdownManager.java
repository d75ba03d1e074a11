package com.talsatra.gwt.lifecycle;

import com.google.gwt.event.logical.shared.CloseEvent;
import com.google.gwt.event.logical.shared.CloseHandler;
import com.google.gwt.user.client.Window;
import com.google.web.bindery.event.shared.HandlerRegistration;

import java.util.ArrayList;
import java.util.List;

/**
 * Follows the page being left: from the window's closing event the page is closing, and at its
 * close event the page is no longer alive and every registration handed to
 * {@link #clearOnNuke(HandlerRegistration)} is removed.
 */
public final class ShutdownManager {

  /**
   * Guards against adding the window handlers twice.
   */
  private static boolean initialized;
  private static boolean closing;
  private static boolean alive = true;
  private static final List<HandlerRegistration> toClear = new ArrayList<>();

  private ShutdownManager() {
  }

  public static void ensureInitialized() {
    if (initialized) {
      return;
    }
    initialized = true;
    // The closing event fires before unload, and the user may still stay on the page, so alive is
    // left unchanged here.
    Window.addWindowClosingHandler(new Window.ClosingHandler() {
      @Override
      public void onWindowClosing(Window.ClosingEvent event) {
        closing = true;
      }
    });
    Window.addCloseHandler(new CloseHandler<Window>() {
      @Override
      public void onClose(CloseEvent<Window> event) {
        // From here on isAlive() is false and isClosing() is true.
        nuke();
      }
    });
  }

  /**
   * Removal only runs from the close handler, so this has an effect only once ensureInitialized()
   * has run.
   */
  public static void clearOnNuke(HandlerRegistration registration) {
    toClear.add(registration);
  }

  public static boolean isAlive() {
    return alive;
  }

  public static boolean isClosing() {
    return closing;
  }

  private static void nuke() {
    closing = true;
    alive = false;
    for (HandlerRegistration registration : toClear) {
      registration.removeHandler();
    }
    // Emptied so that a repeated close removes nothing twice.
    toClear.clear();
  }
}
