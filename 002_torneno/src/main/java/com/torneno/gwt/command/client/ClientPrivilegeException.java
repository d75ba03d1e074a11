package com.torneno.gwt.command.client;

/**
 * This is a Client counterpart for {@link com.torneno.suiteapi.common.exceptions.PrivilegeException}.
 */
@SuppressWarnings("serial")
public class ClientPrivilegeException extends Exception {

}
