/*
 * Returns the tested query with each result value rendered by String.valueOf; the list is empty
 * when the invoker gave no result.
 */
package com.torneno.gwt.queryrule.client.commands;

import com.torneno.gwt.command.client.Response;
import com.torneno.rules.query.Query;

import java.util.List;

public class TestQueryRuleResponse implements Response {
  private Query queryRule;
  private List<String> result;

  @SuppressWarnings("unused") private TestQueryRuleResponse() {}

  public TestQueryRuleResponse(Query queryRule, List<String> result) {
    this.queryRule = queryRule;
    this.result = result;
  }

  public Query getQueryRule() {
    return queryRule;
  }
  public List<String> getResult() {
    return result;
  }
}
