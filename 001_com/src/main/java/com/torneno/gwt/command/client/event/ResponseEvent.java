/*
 * Carries the outcome of one command to ResponseHandlers: either a response, or a failure with an
 * optional ErrorCodeException. The constructor chosen fixes success or failure, and dispatch
 * routes to the matching handler callbacks only when the handler accepts the response class.
 */
package com.torneno.gwt.command.client.event;

import com.torneno.gwt.command.client.Command;
import com.torneno.gwt.command.client.ErrorCodeException;
import com.torneno.gwt.command.client.Response;
import com.google.gwt.event.shared.GwtEvent;

public class ResponseEvent<C extends Command<R>, R extends Response> extends GwtEvent<ResponseHandler<C, R>> {
    public static final Type<ResponseHandler<?, ?>> TYPE = new Type<ResponseHandler<?, ?>>();

    private final boolean failed;
    private final ErrorCodeException e;
    private final C command;
    private final R response;
    private final Class<R> responseClass;

    public ResponseEvent(C command, R response) {
        this.command = command;
        this.response = response;
        // The response class is read from the runtime object, so response must be non-null here; a
        // null response throws NullPointerException.
        this.responseClass = (Class<R>) response.getClass();
        this.failed = false;
        this.e = null;
    }

    /**
     * A failure with no exception, so dispatch calls onFailure but skips onCatch.
     */
    public ResponseEvent(C command, Class<R> responseClass) {
        this(command, responseClass, null);
    }

    public ResponseEvent(C command, Class<R> responseClass, ErrorCodeException e) {
        this.failed = true;
        this.responseClass = responseClass;
        this.command = command;
        this.response = null;
        this.e = e;
    }

    @Override
    public Type<ResponseHandler<C, R>> getAssociatedType() {
        // Unchecked cast: a single shared TYPE serves every parameterization of this event.
        // As long as handlers registered under TYPE are ResponseHandlers, the cast is safe.
        return (Type<ResponseHandler<C, R>>) (Type<?>) TYPE;
    }

    @Override
    protected void dispatch(ResponseHandler<C, R> handler) {
        // Every response event shares one TYPE, so each registered ResponseHandler receives every
        // event; handles filters it to the handlers expecting this response class.
        if (handler.handles(responseClass)) {
            handler.setCommand(command);
            if (failed) {
                // onCatch runs only when an exception is present, while onFailure runs on every
                // failure, possibly with a null exception.
                if (e != null) {
                    handler.onCatch(responseClass, e);
                }
                handler.onFailure(responseClass, e);
            } else {
                handler.onSuccess(response);
            }
        }
    }
}
