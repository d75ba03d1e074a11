package com.talsatra.gwt.components.ui.suggest;

import com.google.gwt.event.logical.shared.ValueChangeHandler;
import com.google.gwt.event.shared.HandlerRegistration;

/**
 * A suggest input that reports changes of the text typed into it.
 */
public interface HasTextValueChangeHandlers {
  /**
   * The returned registration removes the handler again when it is no longer needed.
   */
  HandlerRegistration addTextValueChangeHandler(ValueChangeHandler<String> handler);
}
