/*
 * Receives command events, runs each command through the inherited invoke with a callback, and
 * reports the outcome on the same event bus as a ResponseEvent. Caught errors and failures fire an
 * event carrying the command, the expected response class and the error. A non-null successful
 * response fires one carrying the command and the response. Error display goes through a simple
 * alert popup.
 */
package com.torneno.gwt.ui.commands;

import com.torneno.gwt.command.client.Command;
import com.torneno.gwt.command.client.ErrorCodeException;
import com.torneno.gwt.command.client.InvokerAsync;
import com.torneno.gwt.command.client.Response;
import com.torneno.gwt.command.client.event.CommandEventHandler;
import com.torneno.gwt.command.client.event.ResponseEvent;
import com.torneno.gwt.global.client.CommandCallback;
import com.torneno.gwt.global.client.SafeInvokerAsync;
import com.torneno.gwt.ui.components.AlertBox;
import com.google.web.bindery.event.shared.EventBus;

public class RpcCommandEventHandler extends SafeInvokerAsync implements CommandEventHandler<Command<? extends Response>> {

  private final EventBus eventBus;

  public RpcCommandEventHandler(final InvokerAsync invoker, final EventBus eventBus) {
    super(invoker, eventBus);
    this.eventBus = eventBus;
  }

  @Override
  public void onCommand(Command command) {
    invoke(command, new DefaultCommandCallback(command));
  }

  @Override
  protected void displayError(final String title, final String message) {
    AlertBox.show(title, message);
  }

  /**
   * Holds the command so every event it fires names the command that produced it, letting
   * listeners match responses to requests.
   */
  private class DefaultCommandCallback<C extends Command<R>, R extends Response> implements CommandCallback<R> {

    private final C command;

    public DefaultCommandCallback(final C command) {
      this.command = command;
    }

    @Override
    public void onCatch(final Class<R> responseClass, final ErrorCodeException errorCodeException) {
      eventBus.fireEvent(new ResponseEvent(command, responseClass, errorCodeException));
    }

    @Override
    public void onFailure(final Class<R> responseClass, final ErrorCodeException errorCodeException) {
      eventBus.fireEvent(new ResponseEvent(command, responseClass, errorCodeException));
    }

    @Override
    public void onSuccess(final R response) {
      // A null response fires no event, so listeners waiting on this command receive nothing.
      if (response != null) {
        eventBus.fireEvent(new ResponseEvent(command, response));
      }
    }
  }

  /**
   * Lets this one handler stand in where a handler typed for a specific command is needed. The
   * double cast goes through the raw type to pass the generic checks.
   */
  @SuppressWarnings("unchecked")
  public final <C extends Command<R>, R extends Response> CommandEventHandler<C> cast() {
    return (CommandEventHandler<C>) (CommandEventHandler) this;
  }
}
