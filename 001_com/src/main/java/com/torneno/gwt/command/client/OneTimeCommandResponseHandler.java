/*
 * Response handler that reacts only to the exact command instance it was created for and forwards
 * results to its own callback. On success or failure it fires a RemoveHandlerEvent carrying itself
 * before calling the callback. A caught error reaches the callback but does not fire that event.
 */
package com.torneno.gwt.command.client;

import com.torneno.gwt.global.client.CommandCallback;
import com.torneno.gwt.modules.client.event.RemoveHandlerEvent;
import com.google.web.bindery.event.shared.EventBus;

public abstract class OneTimeCommandResponseHandler<C extends Command<R>, R extends Response> extends
    CommandCallbackResponseHandlerAdapter<C, R> {

  private final C oneTimeCommand;
  private final EventBus eventBus;
  /**
   * This field holds the callback; the superclass is given none, so its forwarding never runs for
   * this class.
   */
  private final CommandCallback<R> callback;

  public OneTimeCommandResponseHandler(EventBus eventBus, C oneTimeCommand, Class<R> responseClass,
      CommandCallback<R> callback) {
    super(responseClass);
    this.oneTimeCommand = oneTimeCommand;
    this.eventBus = eventBus;
    this.callback = callback;
  }

  @Override
  public void onSuccess(R result) {
    if (isThisCommand()) {
      // The event is fired before the callback runs.
      eventBus.fireEvent(RemoveHandlerEvent.create(this));
      callback.onSuccess(result);
    }
  }

  @Override
  public void onCatch(Class<R> responseClass, ErrorCodeException e) {
    if (isThisCommand()) {
      callback.onCatch(responseClass, e);
    }
  }

  @Override
  public void onFailure(Class<R> responseClass, ErrorCodeException e) {
    if (isThisCommand()) {
      eventBus.fireEvent(RemoveHandlerEvent.create(this));
      callback.onFailure(responseClass, e);
    }
  }

  protected boolean isThisCommand() {
    // Reference identity: an equal but separate command object does not count as this command.
    return getCommand() == oneTimeCommand;
  }
}
