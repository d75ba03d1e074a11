/*
 * Wraps one Atom settings entry given as JSON. It keeps a cast JS view whose native getters read
 * atom:title, atom:id, atom:summary and atom:link straight from the object.
 */
package com.torneno.gwt.tempo.client.model;

import com.torneno.gwt.tempo.client.model.atom.AtomLinksJso;
import com.google.gwt.core.client.JavaScriptObject;
import com.google.gwt.json.client.JSONObject;

public class SettingsAtomEntry extends BaseAtomFeedEntry implements FeedEntry
{

    private final SettingsAtomEntryJso settingsAtomEntryJso;

    protected SettingsAtomEntry(JSONObject atomEntry)
    {
        super(atomEntry);
        settingsAtomEntryJso = atomEntry.getJavaScriptObject().cast();
    }

    static class SettingsAtomEntryJso extends JavaScriptObject
    {

        protected SettingsAtomEntryJso()
        {
        }

        public final native String getTitle() /*-{
	        return this['atom:title'];
        }-*/;

        public final native String getId() /*-{
        	return this['atom:id'];
        }-*/;

        public final native String getDescription() /*-{
        	return this['atom:summary'];
        }-*/;

        /**
         * A single link object, marked by an '@' key, is wrapped in a one-element array, and an
         * absent atom:link gives an empty array.
         */
        public final native AtomLinksJso getLinks() /*-{
        	if (!this['atom:link']) {
        		return [];
        	}

        	return this['atom:link']['@'] ? [
        			this['atom:link']
			] : this['atom:link'];
        }-*/;
    }
}
