/*
 * Logging hooks for menu layout events that write a timestamped line to the browser console, all
 * gated by the LOG constant. Each event method builds its message only when LOG is true and then
 * hands it to log, which prefixes the current epoch milliseconds and passes the result to log0.
 * Because LOG is a compile-time false constant, every branch is dead and these calls cost nothing;
 * setting it to true turns all of them on at once.
 */
package com.torneno.gwt.ui.aui.components.menulayout;

import com.talsatra.gwt.components.ui.ListItem;

import java.util.Date;

public final class MenuLayoutLogger {
  
  /**
   * Compile-time constant; being false, the compiler can drop every guarded block, including the
   * string concatenation in the callers.
   */
  private static final boolean LOG = false;

  static void mouseClickOpen() {
    if (LOG) {
      MenuLayoutLogger.log("mouseClick on menu\n");
    }
  }

  static void keyboardOpen() {
    if (LOG) {
      MenuLayoutLogger.log("keyboard opening selection\n");
    }
  }

  static void open() {
    if (LOG) {
      MenuLayoutLogger.log("take a hit surface out of it\n");
    }
  }

  static void close() {
    if (LOG) {
      MenuLayoutLogger.log("close\n");
    }
  }

  static void selectIndexOrFirst(int selected) {
    if (LOG) {
      MenuLayoutLogger.log("select by index or first: " + selected + "\n");
    }
  }

  static void selectNext() {
    if (LOG) {
      MenuLayoutLogger.log("select next\n");
    }
  }

  static void selectPrevious() {
    if (LOG) {
      MenuLayoutLogger.log("select previous\n");
    }
  }

  static void select(int index) {
    if (LOG) {
      MenuLayoutLogger.log("select: " + index + "\n");
    }
  }

  static void select(ListItem selected, ListItem previous) {
    if (LOG) {
      MenuLayoutLogger.log("select(ListItem): " + selected + ", from: " + previous + "\n");
    }
  }

  static void mouseSelected(ListItem item) {
    if (LOG) {
      MenuLayoutLogger.log("mouseSelected: " + item + "\n");
    }
  }

  static void keyboardSelected(ListItem item) {
    if (LOG) {
      MenuLayoutLogger.log("keyboardSelected: " + item + "\n");
    }
  }

  static void getState(MenuLayoutState state) {
    if (LOG) {
      MenuLayoutLogger.log("getState: " + state + "\n");
    }
  }

  static void setState(MenuLayoutState state) {
    if (LOG) {
      MenuLayoutLogger.log("setState: " + state + "\n");
    }
  }

  static void restoreFocus0(int itemIndex) {
    if (LOG) {
      MenuLayoutLogger.log("restorefocus: " + itemIndex + "\n");
    }
  }

  static void giveFocus() {
    if (LOG) {
      MenuLayoutLogger.log("give focus\n");
    }
  }

  // Ensure this cannot be instantiated
  private MenuLayoutLogger() {
    // Throwing keeps even reflective or same-class construction from producing an instance, since
    // the class only has static members.
    throw new UnsupportedOperationException();
  }

  public static void log(String log) {
    if (LOG) {
      StringBuilder currentTime = new StringBuilder(Long.toString(new Date().getTime()));
      currentTime.append(": ");
      currentTime.append(log);
      // The message reads, for example, "1700000000000: close" followed by a newline.
      log0(currentTime.toString());
    }
  }

  /**
   * Writes through the window's console only when one exists, so browsers without a console
   * silently skip the output.
   */
  private static native void log0(String text) /*-{
    if ($wnd.console) {
      $wnd.console.log(text);
    }
  }-*/;

}
