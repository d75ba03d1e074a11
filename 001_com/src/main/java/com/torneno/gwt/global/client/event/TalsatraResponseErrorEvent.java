/*
 * Builds an immutable GWT event from a TalsatraResponseError, copying its title, message, code and
 * raw response body at construction. When the event is fired through an event bus, it reaches each
 * handler registered under TYPE through dispatch.
 */
package com.torneno.gwt.global.client.event;

import com.torneno.exceptions.TalsatraResponseError;
import com.google.gwt.event.shared.EventHandler;
import com.google.gwt.event.shared.GwtEvent;

/**
 * Unlike TalsatraErrorEvent, this carries the raw response body and keeps identity-based equality.
 */
public class TalsatraResponseErrorEvent extends GwtEvent<TalsatraResponseErrorEvent.TalsatraResponseErrorHandler> {

  public interface TalsatraResponseErrorHandler extends EventHandler {
    void onError(TalsatraResponseErrorEvent evt);
  }

  /**
   * A single shared TYPE is the routing key that getAssociatedType reports, so handlers must
   * register under this same instance to receive the event.
   */
  public static final Type<TalsatraResponseErrorHandler> TYPE = new Type<TalsatraResponseErrorHandler>();

  private final String title;
  private final String message;
  private final String code;
  private final String responseBody;

  /**
   * The values are read once here, so the event keeps what the error held at creation, and a null
   * error throws NullPointerException.
   */
  public TalsatraResponseErrorEvent(TalsatraResponseError error) {
    title = error.getTitle();
    message = error.getMessage();
    code = error.getCode();
    responseBody = error.getResponseBody();
  }

  @Override
  public final Type<TalsatraResponseErrorHandler> getAssociatedType() {
    return TYPE;
  }

  public String getTitle() {
    return title;
  }

  public String getMessage() {
    return message;
  }

  public String getCode() {
    return code;
  }

  public String getResponseBody() {
    return responseBody;
  }

  @Override
  protected void dispatch(TalsatraResponseErrorHandler handler) {
    handler.onError(this);
  }

}
