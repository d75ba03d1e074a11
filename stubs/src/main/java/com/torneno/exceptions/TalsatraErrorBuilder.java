package com.torneno.exceptions;

import com.torneno.suiteapi.common.exceptions.ErrorCode;
import com.torneno.suiteapi.common.exceptions.TalsatraException;
import com.torneno.suiteapi.common.exceptions.TalsatraRuntimeException;

import java.util.Locale;

/*
 * Stand-in for the platform's error builder (server side): turns an exception into the
 * TalsatraError the client shows, with the exception's error code and message.
 */
public final class TalsatraErrorBuilder {

    private TalsatraErrorBuilder() {
    }

    public static TalsatraError fromThrowable(Locale locale, Throwable t) {
        TalsatraErrorCode code = ErrorCode.GENERIC_ERROR;
        if (t instanceof TalsatraException && ((TalsatraException) t).getErrorCode() != null) {
            code = ((TalsatraException) t).getErrorCode();
        } else if (t instanceof TalsatraRuntimeException && ((TalsatraRuntimeException) t).getErrorCode() != null) {
            code = ((TalsatraRuntimeException) t).getErrorCode();
        }
        String message = t.getMessage() == null ? t.getClass().getSimpleName() : t.getMessage();
        return new TalsatraError.Builder(code.toString(), message, "Error").build();
    }
}
