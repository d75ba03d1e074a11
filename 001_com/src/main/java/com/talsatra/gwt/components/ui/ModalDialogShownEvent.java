package com.talsatra.gwt.components.ui;

public class ModalDialogShownEvent {
  public interface ModalDialogShownEventHandler {
  }
}
