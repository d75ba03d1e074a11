/*
 * Wraps an ErrorCodeException in a GWT event, so handlers registered under TYPE receive it through
 * onTalsatraNativeException. It can be built from an existing exception, or from a code, message
 * and title that become a TalsatraError.
 */
package com.torneno.gwt.core.client;

import com.torneno.exceptions.TalsatraError;
import com.torneno.gwt.command.client.ErrorCodeException;
import com.google.gwt.event.shared.EventHandler;
import com.google.gwt.event.shared.GwtEvent;

/**
 * An event holding an {@link ErrorCodeException} that represents a Java exception that may have occurred from a method invocation on an Talsatra
 * native.
 */
public class TalsatraNativeExceptionEvent extends GwtEvent<TalsatraNativeExceptionEvent.TalsatraNativeExceptionEventHandler> {
    /**
     * Shared by every instance; handlers register under it to receive these events.
     */
    public static final Type<TalsatraNativeExceptionEventHandler> TYPE = new Type<TalsatraNativeExceptionEventHandler>();

    private final ErrorCodeException exception;

    public TalsatraNativeExceptionEvent(ErrorCodeException e) {
        this.exception = e;
    }

    /**
     * Builds a TalsatraError from the code, message and title, then wraps it in an
     * ErrorCodeException for the other constructor.
     */
    public TalsatraNativeExceptionEvent(String code, String message, String title) {
        this(new ErrorCodeException(new TalsatraError.Builder(code, message, title).build()));
    }

    @Override
    public Type<TalsatraNativeExceptionEventHandler> getAssociatedType() {
        return TYPE;
    }

    @Override
    protected void dispatch(TalsatraNativeExceptionEventHandler handler) {
        handler.onTalsatraNativeException(exception);
    }

    public interface TalsatraNativeExceptionEventHandler extends EventHandler {
        void onTalsatraNativeException(ErrorCodeException e);
    }

}
