package com.torneno.gwt.queryrule.client.events;

import com.google.gwt.event.shared.EventHandler;

/**
 * Listen for Query Rules being added.
 */
public interface QueryRuleAddedHandler extends EventHandler {
    /**
     * Called after a query rule is added; the event carries the rule.
     */
    void onQueryRuleAdded(QueryRuleAddedEvent event);
}
