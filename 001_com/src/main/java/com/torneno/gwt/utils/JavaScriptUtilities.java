package com.torneno.gwt.utils;

import com.torneno.gwt.modules.client.ui.NavigationUtils;

public final class JavaScriptUtilities {
  
  private JavaScriptUtilities() {
  }
  
  /**
   * Closes the current window.
   */
  public static native void closeWindow() /*-{
      $wnd.open("", "_self", "");
      $wnd.close();
  }-*/;

  /**
   * Opens a new window with the given URL
   */
  public native static void open(final String url, final String windowName,
      final String windowFeatures, boolean replace, boolean noOpener) /*-{
    $wnd.open(url, windowName, windowFeatures, replace, noOpener);
  }-*/;

  /**
   * Reads a window variable by name in the specified generic type;
   */
  public static native <T> T readWindowVariable(final String variableName) /*-{
    return $wnd[variableName];
  }-*/;
  
  /**
   * Reads a window variable by name expecting it to be a number; returns 0 if it is not set.
   */
  public static native int readWindowNumberVariable(final String variableName) /*-{
  try { 
      return $wnd[variableName] ? $wnd[variableName] : 0; 
    } catch (e) {
      return 0;
    }
  }-*/;
  
  /**
   * Updates the parent window location with the given URL. Verifies whether the parent window is a member of the same window family (protocol + hostname + port) before setting it.
   * 
   * @param url The parent window location.
   */
  public native static void updateParentLocation(final String url) /*-{
      try {
        if ($wnd.parent && $wnd.location.protocol === $wnd.parent.location.protocol &&
                           $wnd.location.hostname === $wnd.parent.location.hostname &&
                           $wnd.location.port === $wnd.parent.location.port) {
          $wnd.parent.location = url;
        }
      } catch (error) {
        // Ignore errors from called code
      }
    }-*/;

  /**
   * Focuses the window that opened this one.
   */
  public native static void focusOnParentWindow() /*-{$wnd.opener.focus();}-*/;
  
  public static void backgroundPage(String path) {
    NavigationUtils.backgroundPage(path);
  }
  
  /**
   * Refreshes the hierarchy of the given listener component.
   */
  public native static void refreshHierarchy(String listenerComponentName, Long listenerComponentId, String refreshNodeId) /*-{
    $wnd.refireDataSourceChangeEvent(listenerComponentName, listenerComponentId, refreshNodeId);
  }-*/;
  
}
