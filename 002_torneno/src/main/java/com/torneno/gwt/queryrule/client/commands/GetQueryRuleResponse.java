/*
 * Result of a fetch: the loaded or blank query, its content role set, the entity type id,
 * localized validation messages, and display-named folder and data store entity values prepared by
 * GetQueryRuleImpl.
 */
package com.torneno.gwt.queryrule.client.commands;

import com.torneno.gwt.command.client.Response;
import com.torneno.gwt.ui.beans.GwtNamedTypedValue;
import com.torneno.rules.query.Query;
import com.torneno.suiteapi.content.ContentRoleSet;

import java.util.List;

public class GetQueryRuleResponse implements Response {
  private Query model;
  /**
   * Null when the query has no id, since the role set is looked up only by id.
   */
  private ContentRoleSet contentRoleSet;
  private Long entityType;
  /**
   * Null when the command had no query id; otherwise one localized message per validation item,
   * possibly empty.
   */
  private List<String> errors;
  /**
   * GetQueryRuleImpl sends an empty array rather than null when no display names come back.
   */
  private GwtNamedTypedValue[] talsatraObjects;

  @SuppressWarnings("unused") private GetQueryRuleResponse() {}

  /**
   * Parameter order differs from field order: errors comes before entityType, so callers must not
   * swap them.
   */
  public GetQueryRuleResponse(Query model, ContentRoleSet contentRoleSet, List<String> errors, Long entityType,  
          GwtNamedTypedValue[] talsatraObjects) {
    this.model = model;
    this.contentRoleSet = contentRoleSet;
    this.errors = errors;
    this.entityType = entityType;
    this.talsatraObjects = talsatraObjects;
  }

  public ContentRoleSet getRoleSet() {
    return contentRoleSet;
  }
  
  
  public Query getModel() {
    return model;
  }

  public List<String> getErrors() {
    return errors;
  }

  public Long getEntityType() {
    return entityType;
  }
 
  public GwtNamedTypedValue[] getTalsatraObjects() {
	    return talsatraObjects;
  }
}
