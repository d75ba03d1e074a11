package com.torneno.gwt.global.client;

import com.torneno.gwt.command.client.ErrorCodeException;

/**
 * Receives the result of a command: its response, or the error it ended with. After a failure
 * onFailure is always called; onCatch comes before it when the server answered with an error code.
 *
 * @param <R> the response type
 */
public interface CommandCallback<R> {

  void onSuccess(R result);

  void onCatch(Class<R> responseClass, ErrorCodeException e);

  /**
   * The exception may be null, as CommandCallbackErrorAdapter allows; handle both cases.
   */
  void onFailure(Class<R> responseClass, ErrorCodeException e);
}
