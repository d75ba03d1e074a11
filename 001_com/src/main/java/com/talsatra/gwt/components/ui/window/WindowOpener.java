package com.talsatra.gwt.components.ui.window;

import com.google.gwt.user.client.Window;

/**
 * Opens pages in new browser windows.
 */
public final class WindowOpener {
  private WindowOpener() {
  }

  /** Opens the page without giving it access to this window. */
  public static void open(String url, String name, String features) {
    // By default the opened page gets no link back to this window.
    open(url, name, features, false);
  }

  /**
   * @param keepOpener whether the opened page may reach this window (an edit page does, to tell
   *     this page it saved)
   * @return whether the window opened (a popup blocker may stop it)
   */
  public static boolean open(String url, String name, String features, boolean keepOpener) {
    return openWindow(url, name, features, keepOpener);
  }

  /** Opens the page; if a popup blocker stops it, tells the user where to find it. */
  public static void popupBlockerWarnUser(String url, String name, String features) {
    if (!open(url, name, features, false)) {
      // The address is shown so the user can open it by hand.
      Window.alert("A popup blocker stopped a new window from opening. Allow popups for this site, or open: " + url);
    }
  }

  /**
   * window.open gives null when a blocker stops it. Setting opener to null cuts the new page's
   * link back here. If that assignment fails, the failure is ignored and the window still counts
   * as opened.
   */
  private static native boolean openWindow(String url, String name, String features, boolean keepOpener) /*-{
    var opened = $wnd.open(url, name, features);
    if (!opened) {
      return false;
    }
    if (!keepOpener) {
      try {
        opened.opener = null;
      } catch (e) {
      }
    }
    return true;
  }-*/;
}
