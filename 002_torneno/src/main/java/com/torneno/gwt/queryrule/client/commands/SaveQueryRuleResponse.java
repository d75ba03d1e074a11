/*
 * Outcome of a save: the query, reloaded after storing or returned as sent when validation failed,
 * plus the localized validation messages and a saved flag.
 */
package com.torneno.gwt.queryrule.client.commands;

import com.torneno.gwt.command.client.Response;
import com.torneno.rules.query.Query;

import java.util.List;

public class SaveQueryRuleResponse implements Response {
  private Query queryRule;
  /** validation errors */
  private List<String> errors;
  /**
   * True only when the error list was empty and both the save and the reload finished without an
   * exception.
   */
  private boolean saved;

  @SuppressWarnings("unused") private SaveQueryRuleResponse() {}

  public SaveQueryRuleResponse(Query queryRule, List<String> errors, boolean saved) {
    this.queryRule = queryRule;
    this.errors = errors;
    this.saved = saved;
  }

  public Query getQueryRule() {
    return queryRule;
  }

  public List<String> getValidationErrors() {
    return errors;
  }
  
  public boolean isSaved() {
    return saved;
  }
}
