package com.talsatra.gwt.components.util;

import com.google.gwt.dom.client.Document;
import com.google.gwt.dom.client.Element;

/**
 * Tags the page with the browser and platform, so style sheets can adapt to them.
 */
public final class StyleUtils {
  private StyleUtils() {
  }

  /** Adds "browser-ie" / "browser-webkit" / "browser-safari" and "platform-&lt;name&gt;" to the html element. */
  public static void detectBrowserAndTagWithStyles() {
    BrowserVersion version = BrowserVersion.get();
    Element html = Document.get().getDocumentElement();
    if (version.isIE()) {
      html.addClassName("browser-ie");
    }
    if (version.isWebkit()) {
      html.addClassName("browser-webkit");
    }
    if (version.isSafari()) {
      html.addClassName("browser-safari");
    }
    // The enum name is lower-cased, so Platform.IOS gives the class "platform-ios".
    html.addClassName("platform-" + version.platform().name().toLowerCase());
  }
}
