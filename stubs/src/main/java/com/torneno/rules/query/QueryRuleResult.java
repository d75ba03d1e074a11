package com.torneno.rules.query;

import com.torneno.suiteapi.type.TypedValue;
import com.torneno.type.external.QueryInvocationResult;

import java.util.List;

/*
 * Stand-in for the platform's result of a query rule (backend API): the rows the query returned.
 */
public class QueryRuleResult extends QueryInvocationResult {

    public QueryRuleResult(List<TypedValue> data) {
        super(data);
    }
}
