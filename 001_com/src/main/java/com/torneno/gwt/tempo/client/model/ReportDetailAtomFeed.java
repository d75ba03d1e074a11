/*
 * Wraps either a parsed Atom feed of report details or a supplied list as a ReportDetailFeed.
 * Entries are converted from raw JSON only on first access and then cached.
 */
package com.torneno.gwt.tempo.client.model;

import com.torneno.gwt.ui.JavaScriptObjectSupport;
import com.google.common.collect.Lists;
import com.google.gwt.core.client.JavaScriptObject;
import com.google.gwt.core.client.JsArray;
import com.google.gwt.json.client.JSONObject;
import com.google.gwt.json.client.JSONParser;

import java.util.List;

public class ReportDetailAtomFeed extends BaseAtomFeed<ReportDetailEntry> implements ReportDetailFeed {

  /**
   * Reads the "entry" array and returns an empty one when it is absent, so a feed without entries
   * yields an empty list.
   */
  static class ReportDetailAtomFeedJso extends JavaScriptObject {
    protected ReportDetailAtomFeedJso() {}
    public final native JsArray<JavaScriptObject> getAtomEntries() /*-{
      return (this["entry"] === undefined) ? [] : this["entry"];
    }-*/;
  }

  public static class Factory implements FeedEntriesFeedFactory {
    /**
     * Private, so callers go through FACTORY.
     */
    private Factory() {}

    @Override
    public final ReportDetailFeed create(String json) {
      return new ReportDetailAtomFeed(JSONParser.parseStrict(json).isObject());
    }
  }

  public static final ReportDetailAtomFeed.Factory FACTORY = new ReportDetailAtomFeed.Factory();

  private final ReportDetailAtomFeedJso reportDetailAtomFeedJso;
  private List<ReportDetailEntry> entries;

  protected ReportDetailAtomFeed(final JSONObject atomFeed) {
    super(atomFeed);
    this.reportDetailAtomFeedJso = atomFeed.getJavaScriptObject().cast();
  }

  /**
   * Copies the given list, with null becoming empty, and leaves the overlay null. Since entries is
   * already set, getMutableEntries never uses that null overlay.
   */
  public ReportDetailAtomFeed(final List<ReportDetailEntry> entries) {
    this.reportDetailAtomFeedJso = null;
    this.entries = (entries != null) ? Lists.newArrayList(entries) :
      Lists.<ReportDetailEntry>newArrayList();
  }

  @Override
  protected List<ReportDetailEntry> getMutableEntries() {
    if (entries == null) {
      // Capacity is sized to the raw entry count, so the list does not grow while each entry is
      // wrapped in a ReportDetailAtomEntry.
      entries = Lists.newArrayListWithCapacity(reportDetailAtomFeedJso.getAtomEntries().length());
      for (JavaScriptObject entryJso : JavaScriptObjectSupport.iterable(reportDetailAtomFeedJso.getAtomEntries())) {
        entries.add(new ReportDetailAtomEntry(new JSONObject(entryJso)));
      }
    }
    return entries;
  }
}
