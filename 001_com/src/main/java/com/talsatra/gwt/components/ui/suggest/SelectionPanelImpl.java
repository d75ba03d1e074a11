package com.talsatra.gwt.components.ui.suggest;

public class SelectionPanelImpl<T> {
  public static class SelectionPanelBuilder<T> {
  }
}
