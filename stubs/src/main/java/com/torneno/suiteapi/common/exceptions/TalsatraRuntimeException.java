package com.torneno.suiteapi.common.exceptions;

import com.torneno.exceptions.TalsatraErrorCode;

/*
 * Stand-in for the platform's unchecked exception with an error code (backend API).
 */
@SuppressWarnings("serial")
public class TalsatraRuntimeException extends RuntimeException {

    private final TalsatraErrorCode errorCode;

    public TalsatraRuntimeException(TalsatraErrorCode errorCode, String message) {
        super(message);
        this.errorCode = errorCode;
    }

    public TalsatraErrorCode getErrorCode() {
        return errorCode;
    }
}
