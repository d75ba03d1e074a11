/*
 * Connects the GWT data-store endpoint to the server classes that carry out its commands. When the
 * servlet starts, it maps each of five client command classes to its executing class and hands
 * that map to the inherited invoker, which dispatches incoming commands through it. The registry
 * is built on the bean factory of the Spring web application context.
 */
package com.torneno.gwt.datastore.server;

import com.torneno.gwt.command.server.DefaultInvokerRPCService;
import com.torneno.gwt.command.server.WebCommandClassRegistry;
import com.torneno.gwt.datastore.client.commands.GetDDLScript;
import com.torneno.gwt.datastore.client.commands.GetDataSources;
import com.torneno.gwt.datastore.client.commands.GetDataStore;
import com.torneno.gwt.datastore.client.commands.SaveDataStore;
import com.torneno.gwt.datastore.client.commands.ValidateDataStore;
import com.torneno.gwt.datastore.client.services.DataStoreRPCService;
import com.torneno.gwt.datastore.server.commands.GetDDLScriptImpl;
import com.torneno.gwt.datastore.server.commands.GetDataSourcesImpl;
import com.torneno.gwt.datastore.server.commands.GetDataStoreImpl;
import com.torneno.gwt.datastore.server.commands.SaveDataStoreImpl;
import com.torneno.gwt.datastore.server.commands.ValidateDataStoreImpl;

import javax.servlet.ServletConfig;
import javax.servlet.ServletException;

import org.springframework.web.context.support.WebApplicationContextUtils;

/**
 * Server side implementation for the DataStoreRPCService interface. This provides registration
 * of GWT command <-> server side execution implementation.
 */
public class DataStoreRPCServiceImpl extends DefaultInvokerRPCService implements DataStoreRPCService {
  
  @Override
  public void init(ServletConfig config) throws ServletException {
    // Runs the inherited servlet setup before this method reads the servlet context from the
    // config.
    super.init(config);
    // getRequiredWebApplicationContext throws if no Spring root context is attached to the servlet
    // context, so startup fails instead of leaving the endpoint without a registry; the registry
    // receives that context's autowire-capable bean factory.
    WebCommandClassRegistry registry = new WebCommandClassRegistry(WebApplicationContextUtils
        .getRequiredWebApplicationContext(config.getServletContext()).getAutowireCapableBeanFactory());
    registry.registerCommandImpl(GetDataSources.class, GetDataSourcesImpl.class);
    registry.registerCommandImpl(ValidateDataStore.class, ValidateDataStoreImpl.class);
    registry.registerCommandImpl(GetDDLScript.class, GetDDLScriptImpl.class);
    registry.registerCommandImpl(SaveDataStore.class, SaveDataStoreImpl.class);
    registry.registerCommandImpl(GetDataStore.class, GetDataStoreImpl.class);
    // The registry is installed only after all five mappings are added, so the invoker receives
    // the complete map.
    setRegistry(registry);
  }
}
