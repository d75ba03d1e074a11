package com.torneno.gwt.global.client.event;

import com.google.gwt.event.shared.GwtEvent;

/**
 * Fired for an unexpected error that nothing can recover from; see {@link FatalErrorEventHandler}.
 */
public class FatalErrorEvent extends GwtEvent<FatalErrorEventHandler> {

  /**
   * One shared type; handlers register with it to receive every fatal error.
   */
  public static final Type<FatalErrorEventHandler> TYPE = new Type<FatalErrorEventHandler>();

  @Override
  public Type<FatalErrorEventHandler> getAssociatedType() {
    return TYPE;
  }

  @Override
  protected void dispatch(FatalErrorEventHandler handler) {
    handler.onFatalError(this);
  }
}
