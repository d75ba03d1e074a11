/*
 * Servlet endpoint for command RPCs. A subclass calls setRegistry to build a WebInvoker over its
 * registry, passing this servlet as the source of the current thread's HTTP request and response.
 * invoke then forwards each command to that invoker and logs the elapsed time at debug level.
 * invoke needs setRegistry to have run first, since the invoker field starts out null. load only
 * throws.
 */
package com.torneno.gwt.command.server;

import com.torneno.gwt.command.WhiteList;
import com.torneno.gwt.command.client.Command;
import com.torneno.gwt.command.client.Response;
import com.torneno.gwt.command.client.services.InvokerRPCService;
import com.google.common.base.Preconditions;
import com.google.common.base.Stopwatch;
import com.google.gwt.user.server.rpc.RemoteServiceServlet;

import java.util.concurrent.TimeUnit;

import javax.servlet.http.HttpServletRequest;
import javax.servlet.http.HttpServletResponse;

import org.apache.log4j.Logger;

/**
 * Default implementation for the Invoker Service via RPC.
 * Each client defined for other GWT modules can extend this class
 * and register their in-module implementations of {@link WebCommand}
 */
@SuppressWarnings("serial")
public abstract class DefaultInvokerRPCService extends RemoteServiceServlet implements InvokerRPCService, WebContextProvider {

    private final static transient Logger LOG = Logger.getLogger(DefaultInvokerRPCService.class);
    
    private Invoker invoker;

    /**
     * A null registry is rejected with NullPointerException before any invoker is built; a later
     * call replaces the invoker.
     */
    protected void setRegistry(WebCommandRegistry registry) {
        this.invoker = new WebInvoker(Preconditions.checkNotNull(registry), this);
    }
    
    @Override
    public final Response invoke(Command<?> command) throws Exception {
        // Timing is logged only when the invoker returns normally, and any exception passes
        // straight through unlogged here.
        Stopwatch watch = Stopwatch.createStarted();
        Response r = invoker.invoke(command);
        if(LOG.isDebugEnabled()) {
            LOG.debug("Execution of command: " + command + ". Response time: " + watch.elapsed(TimeUnit.MILLISECONDS) + " ms.");
        }
        return r;
    }
    
    @Override
    public HttpServletRequest getRequest() {
        return this.getThreadLocalRequest();
    }
    
    @Override
    public HttpServletResponse getResponse() {
        return this.getThreadLocalResponse();
    }
    
    @Override
    public WhiteList load(WhiteList whiteList) {
        throw new UnsupportedOperationException();
    }
}
