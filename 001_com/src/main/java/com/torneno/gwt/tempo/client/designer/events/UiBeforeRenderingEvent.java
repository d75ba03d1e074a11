/*
 * A GWT event that hands a UI configuration to every handler registered under TYPE. Dispatch
 * passes the configuration given at construction, unchanged, to onBeforeRenderUi.
 */
package com.torneno.gwt.tempo.client.designer.events;

import com.torneno.type.cdt.UiConfigLike;
import com.google.gwt.event.shared.EventHandler;
import com.google.gwt.event.shared.GwtEvent;

public class UiBeforeRenderingEvent extends GwtEvent<UiBeforeRenderingEvent.UiBeforeRenderingHandler> {

  /**
   * Static key that handlers register with and that getAssociatedType returns, so the bus routes
   * every instance of this event to them.
   */
  public static final Type<UiBeforeRenderingHandler> TYPE = new Type<>();
  private final UiConfigLike uiConfig;

  public interface UiBeforeRenderingHandler extends EventHandler {
    void onBeforeRenderUi(UiConfigLike uiConfig);
  }

  public UiBeforeRenderingEvent(UiConfigLike uiConfig) {
    this.uiConfig = uiConfig;
  }

  @Override
  public Type<UiBeforeRenderingHandler> getAssociatedType() {
    return TYPE;
  }

  @Override
  protected void dispatch(UiBeforeRenderingHandler handler) {
    handler.onBeforeRenderUi(uiConfig);
  }
  
}
