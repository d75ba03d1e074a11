/*
 * Sends a whole query rule to the server, where SaveQueryRuleImpl validates it and stores it only
 * when validation yields no messages.
 */
package com.torneno.gwt.queryrule.client.commands;

import com.torneno.gwt.command.client.CommandSupport;
import com.torneno.gwt.command.client.event.CommandEventHandler;
import com.torneno.rules.query.Query;
import com.google.gwt.event.shared.GwtEvent;

public class SaveQueryRule extends CommandSupport<SaveQueryRule, SaveQueryRuleResponse> {
  public static final GwtEvent.Type<CommandEventHandler<SaveQueryRule>> TYPE = newType();
  private Query queryRule;
  
  /**
   * Private no-argument form for reflective creation; it leaves the query null.
   */
  private SaveQueryRule() {
    super(SaveQueryRuleResponse.class);
  }

  public SaveQueryRule(Query queryRule) {
    super(SaveQueryRuleResponse.class);
    this.queryRule = queryRule;
  }

  public Query getQueryRule() {
    return queryRule;
  }

  @Override
  public GwtEvent.Type<CommandEventHandler<SaveQueryRule>> getAssociatedType() {
    return TYPE;
  }
}
