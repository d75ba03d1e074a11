/*
 * Servlet that answers query rule RPC calls by mapping each command class to its server
 * implementation. On init it fetches the Spring web application context, builds a registry on that
 * context's autowire-capable bean factory, registers the get, save and test commands, and installs
 * the registry. Any command class not registered here has no implementation mapped.
 */
package com.torneno.gwt.queryrule.server;

import com.torneno.gwt.command.server.DefaultInvokerRPCService;
import com.torneno.gwt.command.server.WebCommandClassRegistry;
import com.torneno.gwt.queryrule.client.commands.GetQueryRule;
import com.torneno.gwt.queryrule.client.commands.SaveQueryRule;
import com.torneno.gwt.queryrule.client.commands.TestQueryRule;
import com.torneno.gwt.queryrule.client.services.QueryRuleRpcService;
import com.torneno.gwt.queryrule.server.commands.GetQueryRuleImpl;
import com.torneno.gwt.queryrule.server.commands.SaveQueryRuleImpl;
import com.torneno.gwt.queryrule.server.commands.TestQueryRuleImpl;

import javax.servlet.ServletConfig;
import javax.servlet.ServletException;

import org.springframework.context.support.AbstractApplicationContext;
import org.springframework.web.context.support.WebApplicationContextUtils;

@SuppressWarnings("serial")
public class QueryRulesRpcServiceImpl extends DefaultInvokerRPCService implements QueryRuleRpcService {
  @Override
  public void init(ServletConfig config) throws ServletException {
    super.init(config);

    // getRequiredWebApplicationContext throws IllegalStateException when no root context is set
    // up, so init fails instead of leaving the servlet without a registry.
    AbstractApplicationContext applicationContext = (AbstractApplicationContext)WebApplicationContextUtils.
        getRequiredWebApplicationContext(config.getServletContext());
    
    WebCommandClassRegistry registry = new WebCommandClassRegistry(applicationContext.getAutowireCapableBeanFactory()); 
    
    registry.registerCommandImpl(GetQueryRule.class, GetQueryRuleImpl.class);
    registry.registerCommandImpl(SaveQueryRule.class, SaveQueryRuleImpl.class);
    registry.registerCommandImpl(TestQueryRule.class, TestQueryRuleImpl.class);
    
    // The registry is handed over only after all three mappings are in place.
    setRegistry(registry);
  }
}
