/*
 * Asks the server to run a query rule once with caller-supplied arguments, given as parallel lists
 * of type ids and values; TestQueryRuleImpl answers with up to five results rendered as strings.
 */
package com.torneno.gwt.queryrule.client.commands;

import com.torneno.gwt.command.client.CommandSupport;
import com.torneno.gwt.command.client.event.CommandEventHandler;
import com.torneno.rules.query.Query;
import com.google.gwt.event.shared.GwtEvent;

import java.util.List;

public class TestQueryRule extends CommandSupport<TestQueryRule, TestQueryRuleResponse> {
  public static final GwtEvent.Type<CommandEventHandler<TestQueryRule>> TYPE = newType();
  private Query queryRule; 
  /**
   * The type id at each index describes the value at the same index in argValues; the server
   * appends one paging entry to both lists, so both must accept add.
   */
  List<Long> argTypes; 
  List<?> argValues;
  
  private TestQueryRule() {
    super(TestQueryRuleResponse.class);
  }

  public TestQueryRule(Query queryRule, List<Long> argTypes, List<?> argValues) {
    super(TestQueryRuleResponse.class);
    this.queryRule = queryRule;
    this.argTypes = argTypes;
    this.argValues = argValues;
  }

  public Query getQueryRule() {
    return queryRule;
  }

  public List<Long> getArgTypes() {
    return argTypes;
  }

  public List<?> getArgValues() {
    return argValues;
  }  
  
  @Override
  public GwtEvent.Type<CommandEventHandler<TestQueryRule>> getAssociatedType() {
    return TYPE;
  }
}
