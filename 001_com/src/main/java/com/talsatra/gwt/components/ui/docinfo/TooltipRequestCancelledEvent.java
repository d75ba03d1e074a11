/*
 * Tells the listener of a destination class to drop a tooltip request for a value. Handlers check
 * isIntendedDestination, because every instance shares one Type.
 */
package com.talsatra.gwt.components.ui.docinfo;

import com.google.gwt.event.shared.EventHandler;
import com.google.gwt.event.shared.GwtEvent;

/**
 * Withdraws the request for an entry's documentation tooltip (the pointer left it).
 */
public class TooltipRequestCancelledEvent<T> extends GwtEvent<TooltipRequestCancelledEvent.Handler<T>> {
  /** Hides withdrawn tooltips. */
  public interface Handler<T> extends EventHandler {
    void onTooltipRequestCancelled(TooltipRequestCancelledEvent<T> event);
  }

  /**
   * One Type serves all T; getType and getAssociatedType cast it.
   */
  private static final Type<Handler<?>> TYPE = new Type<Handler<?>>();

  private final T value;
  private final Class<?> destination;

  public TooltipRequestCancelledEvent(T value, Class<?> destination) {
    this.value = value;
    this.destination = destination;
  }

  @SuppressWarnings({"unchecked", "rawtypes"})
  public static <T> Type<Handler<T>> getType() {
    return (Type) TYPE;
  }

  public T getValue() {
    return value;
  }

  public boolean isIntendedDestination(Class<?> listenerClass) {
    // Compares classes by identity, so a subclass of the destination does not match. With
    // destination Foo.class, asking with FooSub.class gives false.
    return destination == listenerClass;
  }

  @SuppressWarnings({"unchecked", "rawtypes"})
  @Override
  public Type<Handler<T>> getAssociatedType() {
    return (Type) TYPE;
  }

  @Override
  protected void dispatch(Handler<T> handler) {
    handler.onTooltipRequestCancelled(this);
  }
}
