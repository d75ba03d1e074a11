/*
 * Signals that the application has loaded. Dispatch calls onLoaded on each registered Handler, and
 * getHandler wraps a Runnable so callers can register plain code without writing a Handler class.
 */
package com.torneno.gwt.tempo.client.events;

import com.google.gwt.event.shared.EventHandler;
import com.google.gwt.event.shared.GwtEvent;

public class AppLoadedEvent extends GwtEvent<AppLoadedEvent.Handler> {
  /**
   * One static Type instance keys both handler registration and firing for this event.
   */
  public static final Type<AppLoadedEvent.Handler> TYPE = new Type<AppLoadedEvent.Handler>();

  interface Handler extends EventHandler {
    public void onLoaded();
  }

  @Override
  public Type<Handler> getAssociatedType() {
    return TYPE;
  }

  public static final Handler getHandler(final Runnable blocked) {
    return new ApplicationLoadingHandlerImpl(blocked);
  }

  private static class ApplicationLoadingHandlerImpl implements Handler {
    private Runnable runnable;

    public ApplicationLoadingHandlerImpl(final Runnable blocked) {
      this.runnable = blocked;
    }

    @Override
    public void onLoaded() {
      // A null Runnable is accepted by the constructor, so onLoaded would then throw
      // NullPointerException.
      this.runnable.run();
    }
  }

  @Override
  protected void dispatch(AppLoadedEvent.Handler handler) {
    handler.onLoaded();
  }
}
