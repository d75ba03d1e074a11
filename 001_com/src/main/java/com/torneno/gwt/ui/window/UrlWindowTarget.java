package com.torneno.gwt.ui.window;

import com.talsatra.gwt.components.ui.window.WindowOpener;
import com.torneno.gwt.ui.GWTSystem;
import com.google.common.base.Strings;
import com.google.gwt.http.client.UrlBuilder;
import com.google.gwt.user.client.Window;

/**
 * Utility for opening a window to a given URL.
 */
public abstract class UrlWindowTarget {

  private static final String START_PROCESS_LINK_QUERY_PARAM = "parameters";

  /**
   * Gets a target that will open in the same window.
   */
  public static final UrlWindowTarget sameWindow() {
    return SAME_WINDOW;
  }
  
  /**
   * Replaces the current page in place, so nothing after this call on the old page can rely on
   * still running.
   */
  private static final UrlWindowTarget SAME_WINDOW = new UrlWindowTarget() {
    @Override
    void goTo0(final String path) {
      Window.Location.assign(path);
    }
    
    @Override
    public String toString() {
      return "sameWindow";
    }
  };
  
  /**
   * Gets a target that will open in a new window with all default behavior.
   */
  public static final UrlWindowTarget newWindow() {
    return NEW_WINDOW;
  }
  
  /**
   * "_blank" with empty features opens a fresh unnamed tab or window with the browser defaults.
   */
  private static final UrlWindowTarget NEW_WINDOW = namedWindow("_blank","");
  
  /**
   * Gets a target that will open in a new window using the given name and features strings.
   */
  private static final UrlWindowTarget namedWindow(final String windowName,
      final String features) {
    return new UrlWindowTarget() {
      @Override
      void goTo0(final String path) {
        WindowOpener.open(path, windowName, features);
      }
      
      @Override
      public String toString() {
        final StringBuilder b = new StringBuilder();
        b.append("new tab/window");
        // Empty name or features are left out of the description, so the default new window prints
        // just "new tab/window".
        if (!Strings.isNullOrEmpty(windowName)) {
          b.append(", windowName=\"").append(windowName).append('\"');
        }
        if (!Strings.isNullOrEmpty(features)) {
          b.append(", features=").append(features);
        }
        return b.toString();
      }
    };
  }
  
  /**
   * Don't ever call this.
   */
  UrlWindowTarget() {
  }
  
  /**
   * Navigates to the given destination.
   */
  public final void goTo(final String path) {
    // The path is prefixed with the root context, so callers pass a context-relative path such as
    // "/tempo"; query parameters other than "parameters" carry over from the current page.
    final UrlBuilder urlBuilder = Window.Location.createUrlBuilder();
    String url = urlBuilder.setPath(GWTSystem.get().getRootContext() + path)
        .setHash("")
        .removeParameter(START_PROCESS_LINK_QUERY_PARAM)
        .buildString();
    if (url.endsWith("#")) {
      // UrlBuilder emits a trailing "#" for an empty hash, so for example "/suite/tempo#" becomes
      // "/suite/tempo".
      url = url.substring(0, url.length() - 1); // drop the empty hash left by setHash("")
    }
    // Subclasses receive the fully built URL, never the raw path.
    goTo0(url);    
  }
  
  /**
   * Navigates to the given destination.
   */
  abstract void goTo0(final String path); 
  
  @Override
  public abstract String toString();
}
