package com.talsatra.gwt.components.ui.autosuggest;

public class HierarchicalPopupItemSelectedEvent<T> {
  public interface Handler<T> {
  }
}
