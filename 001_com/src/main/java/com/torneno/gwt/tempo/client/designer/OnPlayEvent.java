/*
 * A DOM event type registered under the "play" event name. Its one static Type is built with a
 * prototype event, and dispatch passes each firing to the handler's onPlay method.
 */
package com.torneno.gwt.tempo.client.designer;

import com.google.gwt.event.dom.client.DomEvent;

/**
 * Event used with the OnPlay feature.
 *
 * @see OnPlayHandler
 */
public class OnPlayEvent extends DomEvent<OnPlayHandler> {

  private static final DomEvent.Type<OnPlayHandler> TYPE = new DomEvent.Type<OnPlayHandler>("play",
      new OnPlayEvent());

  public static DomEvent.Type<OnPlayHandler> getType() {
    return TYPE;
  }

  protected OnPlayEvent() {
  }

  @Override
  public DomEvent.Type<OnPlayHandler> getAssociatedType() {
    return TYPE;
  }

  @Override
  protected void dispatch(OnPlayHandler handler) {
    handler.onPlay(this);
  }

}
