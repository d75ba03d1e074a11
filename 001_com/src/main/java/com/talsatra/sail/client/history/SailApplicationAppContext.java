/*
 * Recognises SAIL app paths by their first segment and turns the rest of the path into a token
 * prefixed with "sail:".
 */
package com.talsatra.sail.client.history;

import com.google.gwt.regexp.shared.RegExp;

import java.util.List;

/**
 * Context for all the SAIL apps.
 */
public class SailApplicationAppContext extends AppContext {
    /**
     * For example, "/suite/sailapp/x" yields group 1 "sailapp/x".
     */
    private static final RegExp SUITE_SAILAPP = RegExp.compile("/[^/]+?/(.*)");

    public SailApplicationAppContext() {
        super(SUITE_SAILAPP, false, false);
    }

    @Override
    public String fromSlashToToken0(String slash, List<String> prefixes) {
        return "sail:" + slash;
    }
}
