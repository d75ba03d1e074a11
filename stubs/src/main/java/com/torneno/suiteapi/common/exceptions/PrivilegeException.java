package com.torneno.suiteapi.common.exceptions;

/*
 * Stand-in for the platform's exception for a missing right (backend API); the command layer
 * answers it with ClientPrivilegeException.
 */
@SuppressWarnings("serial")
public class PrivilegeException extends TalsatraException {

    public PrivilegeException(String message) {
        super(ErrorCode.GENERIC_ERROR, message);
    }
}
