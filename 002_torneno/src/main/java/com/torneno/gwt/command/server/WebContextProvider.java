package com.torneno.gwt.command.server;

import javax.servlet.http.HttpServletRequest;
import javax.servlet.http.HttpServletResponse;

/**
 * Interface for those classes which provide the context for the HTTP
 * request and response. This interface exists because the context for
 * executions differ on RPC and direct JSP-based executions
 */
public interface WebContextProvider {

    /**
     * Both methods return the context of the request currently being handled.
     */
    public HttpServletRequest getRequest();
    
    public HttpServletResponse getResponse();
    
    
}
