/*
 * Carries a newly added Query rule to listeners through the GWT event bus. The constructor stores
 * the rule, and dispatch hands the event to each registered QueryRuleAddedHandler.
 */
package com.torneno.gwt.queryrule.client.events;

import com.torneno.rules.query.Query;
import com.google.gwt.event.shared.GwtEvent;

/**
 * Event fired when a new Query rule is added.
 */
public class QueryRuleAddedEvent extends GwtEvent<QueryRuleAddedHandler> {
    /**
     * One shared type key: handlers register against it and getAssociatedType returns it, so every
     * instance reaches the same handlers.
     */
    public static final Type<QueryRuleAddedHandler> TYPE = new Type<QueryRuleAddedHandler>();

    private Query queryRule;

    public QueryRuleAddedEvent(Query queryRule) {
        this.queryRule = queryRule;
    }

    public Query getQueryRule() {
        return queryRule;
    }

    @Override
    public final GwtEvent.Type<QueryRuleAddedHandler> getAssociatedType() {
        return TYPE;
    }

    @Override
    protected void dispatch(QueryRuleAddedHandler handler) {
        handler.onQueryRuleAdded(this);
    }
}
