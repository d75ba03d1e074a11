/*
 * Holds a feed of external-system entries, built either from Atom JSON through FACTORY or from a
 * ready-made list of entries. The JSON path reads view tabs eagerly in the constructor from the
 * feed's links. It turns the raw entry array into ExternalSystemAtomEntry objects only on the
 * first getMutableEntries call. The list path has no JSON behind it, so its entries are already
 * set and its view tabs stay empty.
 */
package com.torneno.gwt.tempo.client.model;

import com.torneno.gwt.tempo.client.model.atom.AtomLinkJSO;
import com.torneno.gwt.ui.JavaScriptObjectSupport;
import com.torneno.gwt.ui.components.TempoViewTab;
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

public class ExternalSystemsAtomFeed extends BaseAtomFeed<ExternalSystemEntry> implements ExternalSystemsFeed {
  private static class ExternalSystemsAtomFeedJso extends JavaScriptObject {
    protected ExternalSystemsAtomFeedJso() {
    }

    public final native JsArray<JavaScriptObject> getAtomEntries()/*-{
                                      return this.entry;
                                      }-*/;
  }

  /**
   * Shared through FACTORY, and its private constructor keeps that the only instance; create
   * parses the string with JSONParser.parseStrict and wraps the resulting object.
   */
  public static class Factory implements FeedEntriesFeedFactory {

    private Factory() {
    }

    @Override
    public final ExternalSystemsFeed create(String json) {
      return new ExternalSystemsAtomFeed(JSONParser.parseStrict(json).isObject());
    }
  }

  private final ExternalSystemsAtomFeedJso externalSystemsAtomFeedJso;
  public static final Factory FACTORY = new Factory();
  private List<ExternalSystemEntry> entries;
  private final List<TempoViewTab> viewTabs = new ArrayList<TempoViewTab>();

  protected ExternalSystemsAtomFeed(JSONObject atomFeed) {
    super(atomFeed);
    this.externalSystemsAtomFeedJso = (ExternalSystemsAtomFeedJso) atomFeed.getJavaScriptObject().cast();

    // get any view tabs
    BaseAtomFeedJso baseAtomFeedJso = (BaseAtomFeedJso) externalSystemsAtomFeedJso.cast();
    // Every feed link whose rel starts with SettingsAtomFeed.LINK_RELS becomes one TempoViewTab,
    // titled from the link, with its URL built from an empty parameter map.
    List<AtomLinkJSO> link = baseAtomFeedJso.getLinks().getLinkStartingWithRel(SettingsAtomFeed.LINK_RELS);
    for (AtomLinkJSO j : link) {
      SettingsViewTab s = new SettingsViewTab(j.getHref(), j.getRel());
      ImmutableMap<ViewTab.Parameter, String> params = ImmutableMap.of();
      TempoViewTab t = new TempoViewTab(s, j.getTitle(), s.getLinkUrl(params));
      viewTabs.add(t);
    }
  }

  public ExternalSystemsAtomFeed(List<ExternalSystemEntry> entries) {
    this.externalSystemsAtomFeedJso = null;
    // Copies the given list so later changes to the caller's list do not reach this feed; a null
    // argument becomes an empty list.
    this.entries = entries != null ? Lists.newArrayList(entries) : Lists.<ExternalSystemEntry>newArrayList();
  }

  @Override
  public List<TempoViewTab> getViewTabs() {
    // Returns the internal list itself, not a copy.
    return viewTabs;
  }

  @Override
  protected List<ExternalSystemEntry> getMutableEntries() {
    // entries is null only for feeds built from JSON, so the wrapping runs once and its result is
    // reused on later calls.
    if (entries == null) {
      entries = Lists.newArrayListWithCapacity(externalSystemsAtomFeedJso.getAtomEntries().length());
      for (JavaScriptObject entryJso : JavaScriptObjectSupport.iterable(externalSystemsAtomFeedJso.getAtomEntries())) {
        entries.add(new ExternalSystemAtomEntry(new JSONObject(entryJso)));
      }
    }
    return entries;
  }
}
