/*
 * Exposes a report feed as a list of report entries, taken either from parsed Atom JSON or from a
 * list the caller supplies. The JSON constructor keeps a cast JS view of the object. On first
 * call, getMutableEntries turns each atom:entry item into a ReportAtomEntry and caches the list.
 * The list constructor leaves the JS view null but always fills the cache, so getMutableEntries
 * never reads the view for such feeds. Factory.create strictly parses a JSON string and passes the
 * resulting object to the JSON constructor.
 */
package com.torneno.gwt.tempo.client.model;

import com.torneno.gwt.ui.JavaScriptObjectSupport;
import com.google.common.collect.Lists;
import com.google.gwt.core.client.JavaScriptObject;
import com.google.gwt.core.client.JsArray;
import com.google.gwt.json.client.JSONObject;
import com.google.gwt.json.client.JSONParser;

import java.util.List;

public class ReportsAtomFeed extends BaseAtomFeed<ReportEntry> implements ReportsFeed
{
    private final ReportsAtomFeedJso reportsAtomFeedJso;
    public static final ReportsAtomFeed.Factory FACTORY = new ReportsAtomFeed.Factory();
    /**
     * Lazily built cache of entries; it stays null until the first getMutableEntries call for
     * JSON-backed feeds.
     */
    private List<ReportEntry> entries;
    
    protected ReportsAtomFeed(JSONObject atomFeed)
    {
        super(atomFeed);
        this.reportsAtomFeedJso = atomFeed.getJavaScriptObject().cast();
    }
    
    public ReportsAtomFeed(List<ReportEntry> entries) {
        this.reportsAtomFeedJso = null;
        // The caller's list is copied, so later changes to it do not reach the feed, and a null
        // list becomes an empty one.
        this.entries = entries != null ? Lists.newArrayList(entries) : Lists.<ReportEntry>newArrayList();
    }
    
    @Override
    protected List<ReportEntry> getMutableEntries()
    {
        if (entries == null)
        {
            // Sized to the normalized entry array, which holds one element when the feed has a
            // single entry and zero when it has none.
            entries = Lists.newArrayListWithCapacity(reportsAtomFeedJso.getAtomEntries().length());
            for (JavaScriptObject entryJso : JavaScriptObjectSupport.iterable(reportsAtomFeedJso.getAtomEntries()))
            {
                entries.add(new ReportAtomEntry(new JSONObject(entryJso)));
            }
        }
        return entries;
    }
    
    static class ReportsAtomFeedJso extends JavaScriptObject
    {
        protected ReportsAtomFeedJso()
        {   
        }
        
        /**
         * A lone entry arrives as a bare object, detected by its '@' key, and is wrapped in a
         * one-element array; a missing atom:entry yields an empty array.
         */
        public final native JsArray<JavaScriptObject> getAtomEntries() /*-{
             if (!this['atom:entry']) {
                  return [];
              }
              
              return this['atom:entry']['@'] ? 
                        [this['atom:entry']] :
                        this['atom:entry'];
         }-*/;
    }
    
    public static class Factory implements FeedEntriesFeedFactory
    {
        private Factory()
        {   
        }

        @Override
        public final ReportsFeed create(String json)
         {
             return new ReportsAtomFeed(JSONParser.parseStrict(json).isObject());
         }
    }
}
