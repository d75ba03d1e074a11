/*
 * Atom feed entry for a user, built from a parsed JSON object.
 */
package com.torneno.gwt.tempo.client.model;

import com.google.gwt.json.client.JSONObject;

public class UserAtomFeedEntry extends BaseAtomFeedEntry implements FeedEntry {
    protected UserAtomFeedEntry(JSONObject atomEntry) {
        super(atomEntry);
    }
}
