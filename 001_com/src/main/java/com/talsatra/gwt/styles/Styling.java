package com.talsatra.gwt.styles;

public interface Styling extends com.google.gwt.resources.client.CssResource {
  public enum Popup {
  }
}
