/*
 * Event reporting the id of a started process to handlers registered under its single shared TYPE.
 */
package com.torneno.gwt.ui.events;

import com.google.gwt.event.shared.EventHandler;
import com.google.gwt.event.shared.GwtEvent;

public class ProcessStartedEvent extends GwtEvent<ProcessStartedEvent.Handler> {

  public static final Type<ProcessStartedEvent.Handler> TYPE = new Type<ProcessStartedEvent.Handler>();

  public interface Handler extends EventHandler {
      void onProcessStarted(long processId);
  }

  private final long processId;

  public ProcessStartedEvent(long processId) {
    this.processId = processId;
  }

  @Override
  public Type<ProcessStartedEvent.Handler> getAssociatedType() {
    return TYPE;
  }

  @Override
  protected void dispatch(ProcessStartedEvent.Handler handler) {
    // Each handler gets the id given to the constructor, because the field is final.
    handler.onProcessStarted(processId);
  }
}
