package com.torneno.suiteapi.common;

/*
 * Stand-in for the platform's page of results (backend API).
 */
public class ResultPage {

    private final Object results;

    public ResultPage(Object results) {
        this.results = results;
    }

    public Object getResults() {
        return results;
    }
}
