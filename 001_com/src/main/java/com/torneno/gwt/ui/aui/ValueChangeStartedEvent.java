package com.torneno.gwt.ui.aui;

import com.google.gwt.event.shared.GwtEvent;

public class ValueChangeStartedEvent<T> extends GwtEvent<AsyncValueChangeStartedHandler<T>> {

  private static Type<AsyncValueChangeStartedHandler<?>> TYPE;

  /**
   * Fires a value change started event using the specified source, if the event
   * type has been requested
   *
   * @param <T> the value type
   * @param source the source
   */
  public static <T> void fire(HasAsyncValueChangeHandlers<T> source) {
    // Nothing is created or fired until a handler has requested the type.
    if (TYPE != null) {
      ValueChangeStartedEvent<T> event = new ValueChangeStartedEvent<T>();
      source.fireEvent(event);
    }
  }

  /**
   * Gets the type associated with this event.
   *
   * @return returns the handler type
   */
  public static Type<AsyncValueChangeStartedHandler<?>> getType() {
    if (TYPE == null) {
      TYPE = new Type<AsyncValueChangeStartedHandler<?>>();
    }
    return TYPE;
  }

  /**
   * The associated type
   */
  @Override
  public Type<AsyncValueChangeStartedHandler<T>> getAssociatedType() {
    // Raw cast shares one type across every value type parameter.
    return (Type) TYPE;
  }

  @Override
  protected void dispatch(AsyncValueChangeStartedHandler<T> handler) {
    handler.onValueChangeStarted(this);
  }
}
