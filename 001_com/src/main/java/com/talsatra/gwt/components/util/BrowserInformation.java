package com.talsatra.gwt.components.util;

import com.google.gwt.user.client.Window;
import com.torneno.gwt.ui.components.SimpleRootPanel;

/**
 * Where the application runs.
 */
public final class BrowserInformation {
  private BrowserInformation() {
  }

  /** @return the id of the element the SAIL application is drawn in */
  public static String getRootElementId() {
    return SimpleRootPanel.getRootElementId();
  }

  /**
   * @return whether SAIL runs embedded in another site's page: the page's host is not the server's
   *     host given in the page configuration
   */
  public static boolean isEmbeddedSail() {
    String serverHost = configuredHost();
    // Without a configured host the page never counts as embedded. Hosts compare ignoring case,
    // and Location.getHost includes any port, so the configured host must carry the same port to
    // match.
    return serverHost != null && !serverHost.equalsIgnoreCase(Window.Location.getHost());
  }

  private static native String configuredHost() /*-{
    return $wnd.ac && $wnd.ac.host ? $wnd.ac.host : null;
  }-*/;
}
