package com.torneno.gwt.ui.aui;

import com.google.gwt.event.shared.GwtEvent;

public class ValueChangeFailedEvent<T> extends GwtEvent<AsyncValueChangeFailedHandler<T>> {

  /**
   * Stays null until some handler registers via getType, and firing is skipped until then.
   */
  private static Type<AsyncValueChangeFailedHandler<?>> TYPE;

  /**
   * Fires a value change failed event using the specified source, if the event
   * type has been requested
   *
   * @param <T> the value type
   * @param source the source
   * @param error the error
   */
  public static <T> void fire(HasAsyncValueChangeHandlers<T> source, String error) {
    // Skips creating the event when no handler has ever asked for this type.
    if (TYPE != null) {
      ValueChangeFailedEvent<T> event = new ValueChangeFailedEvent<T>(error);
      source.fireEvent(event);
    }
  }

  /**
   * Gets the type associated with this event.
   *
   * @return returns the handler type
   */
  public static Type<AsyncValueChangeFailedHandler<?>> getType() {
    if (TYPE == null) {
      TYPE = new Type<AsyncValueChangeFailedHandler<?>>();
    }
    return TYPE;
  }

  private final String error;

  /**
   * Creates a new ValueChangeFailedEvent.
   */
  protected ValueChangeFailedEvent(String error) {
    this.error = error;
  }

  /**
   * The associated type
   */
  @Override
  public Type<AsyncValueChangeFailedHandler<T>> getAssociatedType() {
    // Raw cast shares one type across all T; this returns null if getType was never called.
    return (Type) TYPE;
  }

  public String getError() {
    return error;
  }

  @Override
  protected void dispatch(AsyncValueChangeFailedHandler<T> handler) {
    handler.onValueChangeFailed(this);
  }
}
