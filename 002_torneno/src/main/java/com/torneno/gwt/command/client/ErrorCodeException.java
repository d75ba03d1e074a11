/*
 * Carries a server error to the client as a checked exception holding both an error code and the
 * error details. One constructor checks that a given code matches the error's code string, and the
 * other derives the code from that string. The message and toString text both come from the error.
 */
package com.torneno.gwt.command.client;

import com.torneno.exceptions.TalsatraError;
import com.torneno.exceptions.TalsatraErrorCode;
import com.google.common.base.Preconditions;

/**
 * This class represents as a client throwable exception a {@link com.torneno.suiteapi.common.exceptions.TalsatraException}
 * and {@link com.torneno.suiteapi.common.exceptions.TalsatraRuntimeException}s
 */
@SuppressWarnings("serial")
public class ErrorCodeException extends Exception {

    private TalsatraErrorCode code;

    private TalsatraError error;

    protected ErrorCodeException() { }

    public ErrorCodeException(TalsatraErrorCode code, TalsatraError e) {
        // Mismatched codes throw IllegalArgumentException, and a null code or error throws
        // NullPointerException.
        Preconditions.checkArgument(code.toString().equals(e.getCode()));
        this.code = code;
        this.error = e;
    }

    public ErrorCodeException(TalsatraError e) {
        this.code = TalsatraErrorCode.toErrorCode(e.getCode());
        this.error = e;
    }

    public TalsatraErrorCode getCode() {
        return this.code;
    }

    public TalsatraError getError() {
        return this.error;
    }

    public String getMessageWithCode() {
        return error.getMessageWithCode();
    }

    @Override
    public String toString() {
        return getClass().getName() + ": " + error.toString();
    }
}
