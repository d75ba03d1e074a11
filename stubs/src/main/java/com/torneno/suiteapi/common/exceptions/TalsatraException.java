package com.torneno.suiteapi.common.exceptions;

import com.torneno.exceptions.TalsatraErrorCode;

/*
 * Stand-in for the platform's checked exception (backend API, not rebuilt here): an error with an
 * error code that the command layer turns into an ErrorCodeException for the client.
 */
@SuppressWarnings("serial")
public class TalsatraException extends Exception {

    private final TalsatraErrorCode errorCode;

    public TalsatraException(TalsatraErrorCode errorCode, String message) {
        super(message);
        this.errorCode = errorCode;
    }

    public TalsatraException(TalsatraErrorCode errorCode, String message, Throwable cause) {
        super(message, cause);
        this.errorCode = errorCode;
    }

    public TalsatraErrorCode getErrorCode() {
        return errorCode;
    }
}
