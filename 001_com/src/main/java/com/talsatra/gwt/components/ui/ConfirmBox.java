package com.talsatra.gwt.components.ui;

public class ConfirmBox {
  public interface ConfirmationCallback {
  }
  public interface Text {
  }
}
