/*
 * Event carrying one flag that tells handlers whether a chain of steps ended by dismissal.
 */
package com.torneno.gwt.ui.events;

import com.google.gwt.event.shared.EventHandler;
import com.google.gwt.event.shared.GwtEvent;

public class ChainCompleteEvent extends GwtEvent<ChainCompleteEvent.Handler> {

  /**
   * Handlers register under this single shared type, and dispatch passes them the flag given to
   * the constructor.
   */
  public static final Type<ChainCompleteEvent.Handler> TYPE = new Type<ChainCompleteEvent.Handler>();
  
  public interface Handler extends EventHandler {
      void onChainComplete(boolean isDismissal);
  }
  
  private final boolean isDismissal;
  
  public ChainCompleteEvent(boolean isDismissal) {
    this.isDismissal = isDismissal;
  }

  public boolean isDismissal() {
    return isDismissal;
  }

  @Override
  public Type<ChainCompleteEvent.Handler> getAssociatedType() {
    return TYPE;
  }
  
  @Override
  protected void dispatch(ChainCompleteEvent.Handler handler) {
    handler.onChainComplete(isDismissal);
  }
}
