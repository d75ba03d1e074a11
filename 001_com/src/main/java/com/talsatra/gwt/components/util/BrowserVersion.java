package com.talsatra.gwt.components.util;

public class BrowserVersion {
  public enum Platform {
  }
}
