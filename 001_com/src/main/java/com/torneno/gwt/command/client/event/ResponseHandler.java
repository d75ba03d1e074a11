package com.torneno.gwt.command.client.event;

import com.torneno.gwt.command.client.Command;
import com.torneno.gwt.command.client.Response;
import com.torneno.gwt.global.client.CommandCallback;
import com.google.gwt.event.shared.EventHandler;

/**
 * A typed callback that listens on the shared ResponseEvent type and accepts only the classes it
 * claims.
 */
public interface ResponseHandler<C extends Command<R>, R extends Response> extends EventHandler, CommandCallback<R> {

    /**
     * Return true for each response class this handler should receive. All others are skipped
     * silently.
     */
    boolean handles(Class<? extends Response> inputClass);

    /**
     * Called by ResponseEvent when sending the event to the handler, before the onXXX callback methods.
     *
     * @param command set the raw value of the command on the handler once it's set on the ResponseEvent
     */
    void setCommand(C command);

}
