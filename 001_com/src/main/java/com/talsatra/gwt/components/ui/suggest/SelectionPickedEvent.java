package com.talsatra.gwt.components.ui.suggest;

public class SelectionPickedEvent<T> {
  public interface Handler<T> {
  }
}
