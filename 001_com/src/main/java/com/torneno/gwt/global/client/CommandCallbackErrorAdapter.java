package com.torneno.gwt.global.client;

import com.torneno.exceptions.TalsatraError;
import com.torneno.gwt.command.client.ErrorCodeException;
import com.torneno.gwt.global.client.event.TalsatraErrorEvent;
import com.torneno.gwt.utils.StringUtils;
import com.google.web.bindery.event.shared.EventBus;

/**
 * A {@link CommandCallbackAdapter} that reports a failure with the server's error as a
 * {@link TalsatraErrorEvent} on the bus; an error without a title gets the generic title. A failure
 * without an error is left to the request layer, which reports it as a fatal error.
 */
public abstract class CommandCallbackErrorAdapter<R> extends CommandCallbackAdapter<R> {

  private final EventBus eventBus;
  private final String genericTitle;

  public CommandCallbackErrorAdapter(EventBus eventBus) {
    // No generic title, so an error without a title is fired as it is.
    this(eventBus, null);
  }

  public CommandCallbackErrorAdapter(EventBus eventBus, String genericTitle) {
    this.eventBus = eventBus;
    this.genericTitle = genericTitle;
  }

  @Override
  public void onFailure(Class<R> responseClass, ErrorCodeException e) {
    // Null means no server error, so nothing is fired.
    if (e == null) {
      return;
    }
    TalsatraError error = e.getError();
    // A title is replaced only when a generic title was given.
    if (StringUtils.isBlank(error.getTitle()) && genericTitle != null) {
      // Builds a new error with the same code and message; the exception's own error is left as it
      // was.
      error = new TalsatraError.Builder(error.getCode(), error.getMessage(), genericTitle).build();
    }
    // Fired for every non-null error; only the title rewrite is conditional.
    eventBus.fireEvent(new TalsatraErrorEvent(error));
  }
}
