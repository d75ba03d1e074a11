/*
 * Announces, with no payload, that the application has been rendered. Dispatch calls execute on
 * each handler registered under TYPE.
 */
package com.torneno.gwt.tempo.client.events;

import com.google.gwt.event.shared.EventHandler;
import com.google.gwt.event.shared.GwtEvent;

public class FullSailApplicationRenderedEvent extends
    GwtEvent<FullSailApplicationRenderedEvent.FullSailApplicationRenderedEventHandler> {

  public interface FullSailApplicationRenderedEventHandler extends EventHandler {
    public void execute();
  }

  /**
   * Static so that firing and registration share one key; a handler added under it is reached only
   * by events whose getAssociatedType returns it.
   */
  public static final GwtEvent.Type<FullSailApplicationRenderedEventHandler> TYPE =
      new Type<FullSailApplicationRenderedEventHandler>();

  public FullSailApplicationRenderedEvent() {
    super();
  }

  @Override
  public Type<FullSailApplicationRenderedEventHandler> getAssociatedType() {
    return TYPE;
  }

  @Override
  protected void dispatch(FullSailApplicationRenderedEventHandler handler) {
    handler.execute();
  }
}
