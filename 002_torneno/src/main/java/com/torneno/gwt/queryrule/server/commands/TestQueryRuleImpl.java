/*
 * Runs a query rule once against a data store as a test, using the caller's arguments plus an
 * appended paging argument that caps the results. A data store factory is built from the request's
 * datatype model repository and passed to the query rule invoker. Each returned typed value is
 * converted to a string for the response. Invocation failures are logged at debug level and
 * rethrown.
 */
package com.torneno.gwt.queryrule.server.commands;

import com.torneno.gwt.command.server.WebCommand;
import com.torneno.gwt.queryrule.client.commands.TestQueryRule;
import com.torneno.gwt.queryrule.client.commands.TestQueryRuleResponse;
import com.torneno.rules.query.Query;
import com.torneno.rules.query.QueryRuleInvoker;
import com.torneno.rules.query.QueryRuleResult;
import com.torneno.services.ServiceContext;
import com.torneno.services.WebServiceContextFactory;
import com.torneno.suiteapi.common.ServiceLocator;
import com.torneno.suiteapi.common.exceptions.TalsatraException;
import com.torneno.suiteapi.common.paging.PagingInfo;
import com.torneno.suiteapi.type.TypeService;
import com.torneno.suiteapi.type.TypedValue;
import com.torneno.type.external.DataStoreFactory;
import com.torneno.type.external.QueryInvocationResult;
import com.torneno.type.external.teneoimpl.TeneoDataStoreFactory;
import com.torneno.type.model.DatatypeModelRepositoryProvider;
import com.torneno.type.model.DatatypeModelRepositoryProviderImpl;

import java.util.LinkedList;
import java.util.List;

import javax.servlet.http.HttpServletRequest;
import javax.servlet.http.HttpServletResponse;

import org.apache.log4j.Logger;

public class TestQueryRuleImpl implements WebCommand<TestQueryRule, TestQueryRuleResponse> {
  
  /**
   * Passed as the second PagingInfo argument; it caps how many results the test returns.
   */
  public static final int MAX_RESULTS = 5;
  protected Logger logger = Logger.getLogger(this.getClass());

  @Override
  public Class<TestQueryRule> getCommandType() {
    return TestQueryRule.class;
  }

  @Override
  public TestQueryRuleResponse execute(TestQueryRule command, HttpServletRequest req, HttpServletResponse resp)
      throws TalsatraException {
    
    final ServiceContext serviceContext = WebServiceContextFactory.getServiceContext(req); 
    final TypeService typeService = ServiceLocator.getTypeService(serviceContext);

    Query query = command.getQueryRule();
    List<Long> types = command.getArgTypes();
    // The unchecked cast lets a value be appended to the list object the command holds.
    List<Object> values = (List<Object>)command.getArgValues();

    final DatatypeModelRepositoryProvider dtmRepoProvider = new DatatypeModelRepositoryProviderImpl(serviceContext);
    
    // A fresh factory is built for each call from this request's datatype model repository.
    DataStoreFactory dsf = new TeneoDataStoreFactory(dtmRepoProvider.get());
    QueryRuleInvoker invoker = new QueryRuleInvoker(serviceContext, dsf);

    // limit query to 5 total results
    types.add(typeService.getTypeByQualifiedName(PagingInfo.QNAME).getId());
    // The type id and the value are appended at the same index, which keeps the two lists aligned
    // and makes the paging entry the last argument.
    values.add(new PagingInfo(0, MAX_RESULTS));
    
    QueryInvocationResult invocationResult = null;
    QueryRuleResult queryResult;
    try {
      // The argument lists go to the invoker whole, including the paging entry.
      queryResult = invoker.invoke(query, types, values);
    } catch (TalsatraException e) {
      logger.debug("error invoking query rule " + query.getName(), e);
      throw e;
    }
    List<String> messages = new LinkedList<String>();
    // A null result yields an empty message list rather than null.
    if (queryResult != null) {
      for (TypedValue tv : (List<TypedValue>) (List) ((QueryInvocationResult) (Object) queryResult).getData()) {
        // String.valueOf renders a null element as "null" instead of throwing.
        messages.add(String.valueOf(tv));
      }
    }
    return new TestQueryRuleResponse(query, messages);
  }
}
