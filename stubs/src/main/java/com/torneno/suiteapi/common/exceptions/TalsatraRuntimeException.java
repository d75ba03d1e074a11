package com.torneno.suiteapi.common.exceptions;

import com.torneno.exceptions.TalsatraErrorCode;

import java.util.Arrays;

/*
 * Stand-in for the platform's unchecked exception with an error code (backend API).
 */
@SuppressWarnings("serial")
public class TalsatraRuntimeException extends RuntimeException {

    private final TalsatraErrorCode errorCode;

    /** The message is the error code with the arguments of its message text. */
    public TalsatraRuntimeException(TalsatraErrorCode errorCode, Object... args) {
        super(errorCode + (args.length == 0 ? "" : " " + Arrays.toString(args)));
        this.errorCode = errorCode;
    }

    public TalsatraErrorCode getErrorCode() {
        return errorCode;
    }
}
