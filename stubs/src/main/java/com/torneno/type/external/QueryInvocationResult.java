package com.torneno.type.external;

import com.torneno.suiteapi.type.TypedValue;

import java.util.List;

/*
 * Stand-in for the platform's result of a query against a data store (backend API): the rows, each
 * a record TypedValue.
 */
public class QueryInvocationResult {

    private final List<TypedValue> data;

    public QueryInvocationResult(List<TypedValue> data) {
        this.data = data;
    }

    public List<TypedValue> getData() {
        return data;
    }
}
