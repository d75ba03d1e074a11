/*
 * Classifies the browser and platform by substring tests on the lower-cased user agent string. A
 * lazily created shared instance reads the live user agent, while the package-private constructor
 * accepts a given string.
 */
package com.talsatra.gwt.components.util;

/**
 * The browser and platform, read from the user agent.
 */
public class BrowserVersion {
  /** The operating system family. */
  public enum Platform {
    IOS,
    ANDROID,
    MAC,
    WINDOWS,
    LINUX,
    OTHER
  }

  private static BrowserVersion instance;

  private final String userAgent;

  public BrowserVersion() {
    this(userAgent().toLowerCase());
  }

  /**
   * This constructor expects an already lower-cased string, because every check matches lower-case
   * substrings.
   */
  BrowserVersion(String userAgent) {
    this.userAgent = userAgent;
  }

  public static BrowserVersion get() {
    if (instance == null) {
      instance = new BrowserVersion();
    }
    return instance;
  }

  public boolean isIE() {
    // "trident/" catches Internet Explorer 11, whose agent no longer contains "msie".
    return userAgent.contains("msie") || userAgent.contains("trident/");
  }

  public boolean isWebkit() {
    return userAgent.contains("applewebkit");
  }

  /** Safari, not the other WebKit browsers (Chrome, Edge, Opera) that also name Safari. */
  public boolean isSafari() {
    return userAgent.contains("safari") && !userAgent.contains("chrome") && !userAgent.contains("chromium")
        && !userAgent.contains("android");
  }

  /**
   * The order matters: iOS agents also contain "mac os" ("like Mac OS X"), and Android agents
   * contain "linux", so those checks run first.
   */
  public Platform platform() {
    if (userAgent.contains("iphone") || userAgent.contains("ipad") || userAgent.contains("ipod")) {
      return Platform.IOS;
    }
    if (userAgent.contains("android")) {
      return Platform.ANDROID;
    }
    if (userAgent.contains("mac os")) {
      return Platform.MAC;
    }
    if (userAgent.contains("windows")) {
      return Platform.WINDOWS;
    }
    if (userAgent.contains("linux")) {
      return Platform.LINUX;
    }
    return Platform.OTHER;
  }

  /**
   * The empty fallback keeps toLowerCase from meeting null; it makes every test false and the
   * platform OTHER.
   */
  private static native String userAgent() /*-{
    return $wnd.navigator.userAgent || "";
  }-*/;
}
