/*
 * A GWT event with no payload whose dispatch calls onUiRendered on each handler registered under
 * TYPE.
 */
package com.torneno.gwt.tempo.client.designer.events;

import com.google.gwt.event.shared.EventHandler;
import com.google.gwt.event.shared.GwtEvent;

public class UiFinishedRenderingEvent extends GwtEvent<UiFinishedRenderingEvent.UiFinishedRenderingHandler> {
  /**
   * Static key returned by getAssociatedType, so handlers added with it receive every instance of
   * this event.
   */
  public static final Type<UiFinishedRenderingHandler> TYPE = new Type<>();

  public interface UiFinishedRenderingHandler extends EventHandler {
    void onUiRendered();
  }

  public UiFinishedRenderingEvent() {}

  @Override
  public Type<UiFinishedRenderingHandler> getAssociatedType() {
    return TYPE;
  }

  @Override
  protected void dispatch(UiFinishedRenderingHandler handler) {
    handler.onUiRendered();
  }
}
