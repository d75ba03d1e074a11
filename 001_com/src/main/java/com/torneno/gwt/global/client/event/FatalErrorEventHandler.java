package com.torneno.gwt.global.client.event;

import com.google.gwt.event.shared.EventHandler;
import com.google.gwt.event.shared.HandlerRegistration;
import com.google.gwt.event.shared.HasHandlers;

/**
 * Handler interface for handling fatal errors in a more centralized way - usages of this event
 * will show a toast or other error widget - these events bypass any sort of throttling, so this
 * event should only be used to cover truly "unexpected" errors.  If something is recoverable on
 * the client and/or server side, then local handling should be favored.
 * 
 */
public interface FatalErrorEventHandler extends EventHandler {

  /**
   * Lets a source expose fatal-error registration; the returned registration removes the handler.
   */
  interface HasFatalErrorHandlers extends HasHandlers {

    HandlerRegistration onFatalError(FatalErrorEventHandler handler);

  }

  /**
   * Called for errors that skip throttling, so it should not be raised for recoverable failures.
   */
  void onFatalError(FatalErrorEvent evt);

}
