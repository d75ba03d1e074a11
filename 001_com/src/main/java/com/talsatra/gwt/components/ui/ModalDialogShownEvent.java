/*
 * An event with no data that is fired once a modal dialog has been rendered. The stacked dialog
 * manager fires it on its event bus after each render, and dispatch calls each handler's execute.
 */
package com.talsatra.gwt.components.ui;

import com.google.gwt.event.shared.EventHandler;
import com.google.gwt.event.shared.GwtEvent;

/**
 * Fired when a modal dialog has been shown.
 */
public class ModalDialogShownEvent extends GwtEvent<ModalDialogShownEvent.ModalDialogShownEventHandler> {
  public interface ModalDialogShownEventHandler extends EventHandler {
    void execute();
  }

  /**
   * Handlers are registered, and this event is dispatched, under this one shared type.
   */
  public static final Type<ModalDialogShownEventHandler> TYPE = new Type<ModalDialogShownEventHandler>();

  @Override
  public Type<ModalDialogShownEventHandler> getAssociatedType() {
    return TYPE;
  }

  @Override
  protected void dispatch(ModalDialogShownEventHandler handler) {
    handler.execute();
  }
}
