/*
 * Runs a command by finding its implementation in the registry and executing it with the request
 * and response supplied by the context provider, then turns server exceptions into client-side
 * forms. An unregistered command raises UnsupportedCommandException. A PrivilegeException becomes
 * a ClientPrivilegeException with no details and is logged only at debug level.
 * TalsatraRuntimeException and TalsatraException become ErrorCodeException, built with the current
 * request's locale. Any other exception is logged and rethrown unchanged.
 */
package com.torneno.gwt.command.server;

import com.torneno.common.LocaleUtils;
import com.torneno.exceptions.TalsatraErrorBuilder;
import com.torneno.gwt.command.client.ClientPrivilegeException;
import com.torneno.gwt.command.client.Command;
import com.torneno.gwt.command.client.ErrorCodeException;
import com.torneno.gwt.command.client.Response;
import com.torneno.gwt.command.client.UnsupportedCommandException;
import com.torneno.suiteapi.common.exceptions.TalsatraException;
import com.torneno.suiteapi.common.exceptions.TalsatraRuntimeException;
import com.torneno.suiteapi.common.exceptions.PrivilegeException;

import java.util.Locale;

import org.apache.log4j.Logger;

/**
 * Default Implementation for the Web Invoker. It delegates to {@link WebCommandRegistry}
 * the resolution of the specific implementation. It is used by
 * {@link DefaultInvokerRPCService} to support RPCs.
 */
public class WebInvoker implements Invoker {

    private final static transient Logger LOG = Logger.getLogger(WebInvoker.class);
    
    private final WebCommandRegistry registry;
    
    private final WebContextProvider provider;
    
    public WebInvoker(WebCommandRegistry registry, WebContextProvider provider) {
        this.registry = registry;
        this.provider = provider;
    }

    
    @Override
    public <C extends Command<R>, R extends Response> R invoke(C command) throws Exception {
        WebCommand<C, R> impl = registry.findCommandImpl(command);
        
        if(impl == null) {
            UnsupportedCommandException e = new UnsupportedCommandException(command,
                "There is no Command Implementation registered for " + command.getClass().getName());
            LOG.error(e.getMessage(), e);
            throw e;
        }
        
        try {
            return impl.execute(command, provider.getRequest(), provider.getResponse());
        }
        catch(PrivilegeException e) {
            LOG.debug("Error executing the command: " + command + " (impl=" + impl +")", e);
            throw new ClientPrivilegeException();
        }
        catch(TalsatraRuntimeException e) {
            LOG.error("Error executing the command: " + command + " (impl=" + impl +")", e);
            // The error details are built for the locale taken from the current request, and
            // ErrorCodeException checks the exception's code against the code inside those
            // details.
            throw new ErrorCodeException(e.getErrorCode(), TalsatraErrorBuilder.fromThrowable(getLocale(), e));
        }
        catch(TalsatraException e) {
            LOG.error("Error executing the command: " + command + " (impl=" + impl +")", e);
            throw new ErrorCodeException(e.getErrorCode(), TalsatraErrorBuilder.fromThrowable(getLocale(), e));
        }
        catch(Exception e) {
            LOG.error("Error executing the command: " + command + " (impl=" + impl +")", e);
            throw e;
        }
    }


    /**
     * This is called only on the error paths, so the request is read from the provider again at
     * that point.
     */
    private Locale getLocale() {
        return LocaleUtils.getCurrentLocale(provider.getRequest());
    }
}
