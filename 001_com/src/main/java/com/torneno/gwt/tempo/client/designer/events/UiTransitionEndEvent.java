/*
 * A GWT event that passes its message string to onUiTransitionEnd on each handler registered under
 * TYPE. The message is fixed at construction and can't change afterwards.
 */
package com.torneno.gwt.tempo.client.designer.events;

import com.google.gwt.event.shared.EventHandler;
import com.google.gwt.event.shared.GwtEvent;

/**
 * UI Transition End event that carries an optional user message.
 *
 */
public class UiTransitionEndEvent extends GwtEvent<UiTransitionEndEvent.UiTransitionEndEventHandler> {


  public static final Type<UiTransitionEndEventHandler> TYPE = new Type<>();
  private final String userMessage;

  public interface UiTransitionEndEventHandler extends EventHandler {
    void onUiTransitionEnd(String userMessage);
  }

  /**
   * Delegates with null, so handlers receive null as the message and must allow for it.
   */
  public UiTransitionEndEvent() {
    this(null);
  }

  public UiTransitionEndEvent(String userMessage) {
    this.userMessage = userMessage;
  }

  @Override
  public Type<UiTransitionEndEventHandler> getAssociatedType() {
    return TYPE;
  }

  @Override
  protected void dispatch(UiTransitionEndEventHandler handler) {
    handler.onUiTransitionEnd(userMessage);
  }

  /**
   * Returns the same value that handlers receive during dispatch.
   */
  public String getUserMessage() {
    return userMessage;
  }
}
