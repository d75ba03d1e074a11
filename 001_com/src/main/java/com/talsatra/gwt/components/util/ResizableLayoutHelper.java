package com.talsatra.gwt.components.util;

import com.google.gwt.user.client.Window;

/**
 * Helpers for layouts that keep their sizes and scroll positions.
 */
public final class ResizableLayoutHelper {
  private ResizableLayoutHelper() {
  }

  /** @return the location hash, which names the page (tab) of the application shown */
  public static String tabHash() {
    // Includes the leading '#', and is empty when the URL has no hash.
    return Window.Location.getHash();
  }
}
