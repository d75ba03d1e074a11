/*
 * Announces, with no payload, that the application is rendering. Dispatch calls execute on each
 * handler registered under TYPE.
 */
package com.torneno.gwt.tempo.client.events;

import com.google.gwt.event.shared.EventHandler;
import com.google.gwt.event.shared.GwtEvent;

public class FullSailApplicationRenderingEvent extends
    GwtEvent<FullSailApplicationRenderingEvent.FullSailApplicationRenderingEventHandler> {

  public interface FullSailApplicationRenderingEventHandler extends EventHandler {
    public void execute();
  }

  /**
   * Static so that firing and registration share one key; a handler added under it is reached only
   * by events whose getAssociatedType returns it.
   */
  public static final GwtEvent.Type<FullSailApplicationRenderingEventHandler> TYPE =
      new Type<FullSailApplicationRenderingEventHandler>();

  public FullSailApplicationRenderingEvent() {
    super();
  }

  @Override
  public Type<FullSailApplicationRenderingEventHandler> getAssociatedType() {
    return TYPE;
  }

  @Override
  protected void dispatch(FullSailApplicationRenderingEventHandler handler) {
    handler.execute();
  }
}
