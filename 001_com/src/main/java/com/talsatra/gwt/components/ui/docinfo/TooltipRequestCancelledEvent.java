package com.talsatra.gwt.components.ui.docinfo;

public class TooltipRequestCancelledEvent<T> {
  public interface Handler<T> {
  }
}
