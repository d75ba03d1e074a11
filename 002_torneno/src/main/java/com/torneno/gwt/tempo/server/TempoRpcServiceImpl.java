/*
 * Servlet side of tempoSvc: on startup it builds a command registry backed by the Spring
 * application context's bean factory, maps GetDelayedApplicationConfig to its server
 * implementation, and installs that registry for the inherited invoker.
 */
package com.torneno.gwt.tempo.server;

import com.torneno.gwt.command.server.DefaultInvokerRPCService;
import com.torneno.gwt.command.server.WebCommandClassRegistry;
import com.torneno.gwt.tempo.client.commands.GetDelayedApplicationConfig;
import com.torneno.gwt.tempo.client.services.TempoRpcService;
import com.torneno.gwt.tempo.server.commands.GetDelayedApplicationConfigImpl;

import javax.servlet.ServletConfig;
import javax.servlet.ServletException;

import org.springframework.web.context.support.WebApplicationContextUtils;

/**
 * The server side implementation of the RPC service.
 */
public class TempoRpcServiceImpl 
    extends DefaultInvokerRPCService 
    implements TempoRpcService 
{

    @Override
  public void init(ServletConfig cfg) throws ServletException {
	super.init(cfg);
	// getRequiredWebApplicationContext throws when no root Spring context is set up, so servlet
	// startup fails here.
	WebCommandClassRegistry registry = new WebCommandClassRegistry(WebApplicationContextUtils.getRequiredWebApplicationContext(cfg.getServletContext()).getAutowireCapableBeanFactory());
	
	registry.registerCommandImpl(GetDelayedApplicationConfig.class, GetDelayedApplicationConfigImpl.class);
	setRegistry(registry);
  }
}
