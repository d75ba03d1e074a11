/*
 * A DOM event type registered under the "pause" event name. Its one static Type is built with a
 * prototype event, and dispatch passes each firing to the handler's onPause method.
 */
package com.torneno.gwt.tempo.client.designer;

import com.google.gwt.event.dom.client.DomEvent;

/**
 * Event used with the OnPause feature.
 *
 * @see OnPauseHandler
 */
public class OnPauseEvent extends DomEvent<OnPauseHandler> {
  private static final DomEvent.Type<OnPauseHandler> TYPE = new DomEvent.Type<OnPauseHandler>("pause", new OnPauseEvent());

  public static DomEvent.Type<OnPauseHandler> getType() {
    return TYPE;
  }

  protected OnPauseEvent() {
  }

  @Override
  public DomEvent.Type<OnPauseHandler> getAssociatedType() {
    return TYPE;
  }

  @Override
  protected void dispatch(OnPauseHandler handler) {
    handler.onPause(this);
  }
}
