/*
 * Carries the request to fetch one query rule: the rule's id, a folder id and an optional version,
 * sent as a command whose answer is a GetQueryRuleResponse.
 */
package com.torneno.gwt.queryrule.client.commands;

import com.torneno.gwt.command.client.CommandSupport;
import com.torneno.gwt.command.client.event.CommandEventHandler;
import com.google.gwt.event.shared.GwtEvent;

public class GetQueryRule extends CommandSupport<GetQueryRule, GetQueryRuleResponse> {
  /**
   * Shared event type that routes this command to its handler; getAssociatedType returns this same
   * instance.
   */
  public static final GwtEvent.Type<CommandEventHandler<GetQueryRule>> TYPE = newType();
  private Long queryId;
  private Long folderId;
  private Integer version;
  
  /**
   * Private no-argument form for reflective creation, such as RPC deserialization; it leaves all
   * three fields null.
   */
  private GetQueryRule() {
    super(GetQueryRuleResponse.class);
  }

  public GetQueryRule(Long queryId, Long folderId) {
    // Passes a null version, which GetQueryRuleImpl hands straight to the repository load along
    // with the id.
    this(queryId, folderId, null);
  }

  public GetQueryRule(Long queryId, Long folderId, Integer version) {
    super(GetQueryRuleResponse.class);
    this.queryId = queryId;
    this.folderId = folderId;
    this.version = version;
  }

  public Long getQueryId() {
    return this.queryId;
  }

  public Long getFolderId() {
    return this.folderId;
  }
  
  public Integer getVersion() {
    return this.version;
  }

  @Override public GwtEvent.Type<CommandEventHandler<GetQueryRule>> getAssociatedType() {
    return TYPE;
  }
}
