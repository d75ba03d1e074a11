package com.torneno.gwt.ui.aui.components;

import com.google.common.base.Preconditions;
import com.google.gwt.event.dom.client.ClickEvent;
import com.google.gwt.event.dom.client.ClickHandler;

/**
 * A wrapper around a {@link ClickHandler} that calls stopPropagation and preventDefault on
 * click events after calling the wrapped handler.
 */
public class StopPropagationClickHandlerWrapper implements ClickHandler {
  private final ClickHandler delegate;

  public StopPropagationClickHandlerWrapper(ClickHandler delegate) {
    this.delegate = Preconditions.checkNotNull(delegate, "delegate must not be null");
  }

  @Override
  public void onClick(ClickEvent event) {
    // The finally block stops propagation and cancels the default action even when the wrapped
    // handler throws, so the click never reaches ancestors or the browser.
    try {
      delegate.onClick(event);
    } finally {
      event.stopPropagation();
      event.preventDefault();
    }
  }
}
