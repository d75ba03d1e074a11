package com.talsatra.gwt.components.ui.docinfo;

public class TooltipRequestedEvent<T> {
  public interface Handler<T> {
  }
}
