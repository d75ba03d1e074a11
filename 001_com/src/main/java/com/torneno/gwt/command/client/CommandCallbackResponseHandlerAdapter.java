/*
 * Base ResponseHandler that matches one exact response class and forwards success, caught-error
 * and failure results to an optional CommandCallback. The command being handled is stored through
 * setCommand so that subclasses can read it with getCommand.
 */
package com.torneno.gwt.command.client;

import com.torneno.gwt.command.client.event.ResponseHandler;
import com.torneno.gwt.global.client.CommandCallback;

public abstract class CommandCallbackResponseHandlerAdapter<C extends Command<R>, R extends Response>
    implements ResponseHandler<C, R> {

  /**
   * The bound is Class<? super R>, so a supertype of R may be used as the matching key.
   */
  private final Class<? super R> responseClass;
  private C command;
  private CommandCallback<R> callback;

  public CommandCallbackResponseHandlerAdapter(Class<? super R> responseClass) {
    // With no callback, the three result methods do nothing unless a subclass overrides them.
    this(responseClass, null);
  }

  public CommandCallbackResponseHandlerAdapter(Class<? super R> responseClass, CommandCallback<R> callback) {
    this.responseClass = responseClass;
    this.callback = callback;
  }

  @Override
  public void setCommand(C command) {
    this.command = command;
  }
  
  protected C getCommand() {
    return this.command;
  }

  @Override
  public boolean handles(Class<? extends Response> clazz) {
    // Uses equals, not isAssignableFrom: a subclass of responseClass is not matched.
    return clazz.equals(responseClass);
  }

  @Override
  public void onSuccess(R result) {
    if (callback != null) {
      callback.onSuccess(result);
    }
  }

  @Override
  public void onCatch(Class<R> responseClass, ErrorCodeException e) {
    if (callback != null) {
      callback.onCatch(responseClass, e);
    }
  }

  @Override
  public void onFailure(Class<R> responseClass, ErrorCodeException e) {
    if (callback != null) {
      callback.onFailure(responseClass, e);
    }
  }
}
