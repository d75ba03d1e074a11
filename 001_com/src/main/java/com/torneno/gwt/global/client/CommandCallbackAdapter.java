package com.torneno.gwt.global.client;

import com.torneno.gwt.command.client.ErrorCodeException;

/**
 * A {@link CommandCallback} whose methods do nothing; subclasses override the ones they need.
 */
public abstract class CommandCallbackAdapter<R> implements CommandCallback<R> {

  @Override
  public void onSuccess(R result) {
  }

  @Override
  public void onCatch(Class<R> responseClass, ErrorCodeException e) {
  }

  /**
   * Does nothing, so a failure is ignored unless a subclass overrides this.
   */
  @Override
  public void onFailure(Class<R> responseClass, ErrorCodeException e) {
  }
}
