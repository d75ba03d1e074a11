/*
 * Carries one picked item from a suggest input to its handlers through GWT's handler mechanism;
 * dispatch calls each handler's onSelectionPicked with the event.
 */
package com.talsatra.gwt.components.ui.suggest;

import com.google.gwt.event.shared.EventHandler;
import com.google.gwt.event.shared.GwtEvent;
import com.google.gwt.event.shared.HandlerRegistration;

/**
 * Fired when the user picks a suggestion; the value is the suggestion's item.
 */
public class SelectionPickedEvent<T> extends GwtEvent<SelectionPickedEvent.Handler<T>> {
  /** Hears picked suggestions. */
  public interface Handler<T> extends EventHandler {
    /** A source of picked suggestions. */
    interface HasSelectionPickedHandlers<T> {
      HandlerRegistration addSelectionPickedHandler(Handler<T> handler);
    }

    void onSelectionPicked(SelectionPickedEvent<T> event);
  }

  /**
   * A single Type instance serves every item type, so handlers registered with getType for any T
   * share it. getType and getAssociatedType must both return this same instance, or fired events
   * would not find their handlers.
   */
  private static final Type<Handler<?>> TYPE = new Type<Handler<?>>();

  private final T value;

  public SelectionPickedEvent(T value) {
    this.value = value;
  }

  @SuppressWarnings({"unchecked", "rawtypes"})
  public static <T> Type<Handler<T>> getType() {
    return (Type) TYPE;
  }

  public T getValue() {
    return value;
  }

  @SuppressWarnings({"unchecked", "rawtypes"})
  @Override
  public Type<Handler<T>> getAssociatedType() {
    return (Type) TYPE;
  }

  @Override
  protected void dispatch(Handler<T> handler) {
    handler.onSelectionPicked(this);
  }
}
