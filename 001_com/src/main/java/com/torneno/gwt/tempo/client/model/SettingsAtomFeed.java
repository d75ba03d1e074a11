/*
 * Reads a JSON Atom settings feed into view tabs and entries. The constructor eagerly asks the
 * feed's link list for links matching LINK_RELS and turns each one into a TempoViewTab, keeping
 * the links' order. Entries are built lazily on the first getMutableEntries call and then cached.
 * Factory.create strictly parses a JSON string and hands the object to the constructor, so tabs
 * exist as soon as the feed does.
 */
package com.torneno.gwt.tempo.client.model;

import com.torneno.gwt.tempo.client.model.atom.AtomLinkJSO;
import com.torneno.gwt.ui.JavaScriptObjectSupport;
import com.torneno.gwt.ui.components.TempoViewTab;
import com.torneno.tempo.common.Constants;
import com.torneno.tempo.common.shared.filters.SettingsViewTab;
import com.torneno.tempo.common.shared.filters.ViewTab;
import com.google.common.collect.ImmutableMap;
import com.google.common.collect.Lists;
import com.google.gwt.core.client.JavaScriptObject;
import com.google.gwt.core.client.JsArray;
import com.google.gwt.json.client.JSONObject;
import com.google.gwt.json.client.JSONParser;

import java.util.ArrayList;
import java.util.List;

/**
 * Parser for Tempo drill in settings page.
 */
public class SettingsAtomFeed extends BaseAtomFeed<SettingsAtomEntry> implements SettingsFeed
{
    /**
     * Rel strings passed to getLinkStartingWithRel; only links it returns for these become view
     * tabs.
     */
    static final String[] LINK_RELS =
            { Constants.LinkRel.REGIONAL_VIEW_TAB.toString(), Constants.LinkRel.SUBSCRIPTION_SETTINGS.toString(),
                    Constants.LinkRel.PASSWORD_VIEW_TAB.toString(), Constants.LinkRel.CREDENTIALS_VIEW_TAB.toString(),
                    Constants.LinkRel.EMAIL_NOTIFICATIONS_VIEW_TAB.toString(), Constants.LinkRel.MOBILE_NOTIFICATIONS_VIEW_TAB.toString() };

    private final SettingsAtomFeedJso settingsAtomFeedJso;
    public static final SettingsAtomFeed.Factory FACTORY = new SettingsAtomFeed.Factory();
    private List<SettingsAtomEntry> entries;
    private final List<TempoViewTab> viewTabs;

    protected SettingsAtomFeed(JSONObject atomFeed)
    {
        super(atomFeed);
        settingsAtomFeedJso = atomFeed.getJavaScriptObject().cast();

        viewTabs = new ArrayList<TempoViewTab>();

        // The same JS object is re-cast to the base feed view to reach the feed-level atom:link
        // list.
        BaseAtomFeedJso baseAtomFeedJso = settingsAtomFeedJso.cast();
        List<AtomLinkJSO> atomLinks = baseAtomFeedJso.getLinks().getLinkStartingWithRel(LINK_RELS);

        for (AtomLinkJSO atomLink : atomLinks)
        {
            // Each tab is keyed by the link's href and rel, and the link title becomes the tab
            // label.
            SettingsViewTab settingsViewTab =
                    new SettingsViewTab(atomLink.getHref(), atomLink.getRel());
            // An empty parameter map, so getLinkUrl builds the tab URL with no parameter values
            // supplied.
            ImmutableMap<ViewTab.Parameter, String> params = ImmutableMap.of();
            TempoViewTab tempoViewTab =
                    new TempoViewTab(settingsViewTab, atomLink.getTitle(), settingsViewTab.getLinkUrl(params));
            viewTabs.add(tempoViewTab);
        }

    }

    @Override
    public List<TempoViewTab> getViewTabs()
    {
        // Returns the internal list itself, so any change a caller makes shows up in this feed.
        return viewTabs;
    }

    @Override
    protected List<SettingsAtomEntry> getMutableEntries()
    {
        if (entries == null)
        {
            // Built once; later calls return the same cached list, which subclasses may modify.
            entries = Lists
                    .newArrayListWithCapacity(settingsAtomFeedJso.getAtomEntries().length());
            for (JavaScriptObject entryJso : JavaScriptObjectSupport.iterable(settingsAtomFeedJso
                    .getAtomEntries()))
            {
                entries.add(new SettingsAtomEntry(new JSONObject(entryJso)));
            }
        }
        return entries;
    }

    public static class SettingsAtomFeedJso extends JavaScriptObject
    {
        protected SettingsAtomFeedJso()
        {
        }

        /**
         * Normalizes atom:entry to an array: a single object with an '@' key is wrapped, and an
         * absent key gives an empty array.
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
        public final SettingsFeed create(String json)
        {
            return new SettingsAtomFeed(JSONParser.parseStrict(json).isObject());
        }
    }
}
