package com.torneno.suiteapi.common.exceptions;

import com.torneno.exceptions.TalsatraErrorCode;

import java.util.Arrays;

/**
 * An unchecked exception with an error code; the command layer turns it into an ErrorCodeException
 * for the client. GWT-translatable: client code throws it too.
 */
@SuppressWarnings("serial")
public class TalsatraRuntimeException extends RuntimeException {

    private final TalsatraErrorCode errorCode;

    /** The message is the error code with the arguments of its message text. */
    public TalsatraRuntimeException(TalsatraErrorCode errorCode, Object... args) {
        // E.g. GENERIC_ERROR with args "a", 2 gives "APNX-1-8000-000 [a, 2]"; with no args, just
        // the code. A null args array throws here.
        super(errorCode + (args.length == 0 ? "" : " " + Arrays.toString(args)));
        this.errorCode = errorCode;
    }

    public TalsatraErrorCode getErrorCode() {
        return errorCode;
    }
}
