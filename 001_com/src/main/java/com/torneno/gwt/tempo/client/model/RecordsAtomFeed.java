/*
 * Wraps either a parsed Atom feed of records or a caller-supplied list as a RecordsFeed. Record
 * entries are built from raw JSON on first access and then cached.
 */
package com.torneno.gwt.tempo.client.model;

import com.torneno.gwt.ui.JavaScriptObjectSupport;
import com.google.common.collect.Lists;
import com.google.gwt.core.client.JavaScriptObject;
import com.google.gwt.core.client.JsArray;
import com.google.gwt.json.client.JSONObject;
import com.google.gwt.json.client.JSONParser;

import java.util.List;

public class RecordsAtomFeed extends BaseAtomFeed<RecordEntry>
  implements RecordsFeed {

  /**
   * Reads the "entry" array and returns an empty one when it is absent, so an entry-less feed
   * yields an empty list.
   */
  static class RecordsAtomFeedJso extends JavaScriptObject {
    protected RecordsAtomFeedJso() {}
    public final native JsArray<JavaScriptObject> getAtomEntries() /*-{
      return (this["entry"] === undefined) ? [] : this["entry"];
    }-*/;
  }

  public static class Factory implements FeedEntriesFeedFactory {
    private Factory() {}

    @Override
    public final RecordsFeed create(String json) {
      return new RecordsAtomFeed(JSONParser.parseStrict(json).isObject());
    }
  }

  public static final RecordsAtomFeed.Factory FACTORY = new Factory();

  private final RecordsAtomFeedJso recordsAtomFeedJso;
  private List<RecordEntry> entries;

  protected RecordsAtomFeed(final JSONObject atomFeed) {
    super(atomFeed);
    this.recordsAtomFeedJso = atomFeed.getJavaScriptObject().cast();
  }

  /**
   * Copies the given list and treats null as empty. Because entries is set here, getMutableEntries
   * never reaches the null overlay.
   */
  public RecordsAtomFeed(final List<RecordEntry> entries) {
    this.recordsAtomFeedJso = null;
    this.entries = (entries != null) ? Lists.newArrayList(entries) : Lists.<RecordEntry>newArrayList();
  }

  @Override
  protected List<RecordEntry> getMutableEntries() {
    // Only feeds built from JSON reach this branch, and only on the first call. Each raw entry
    // becomes a RecordAtomEntry.
    if (entries == null) {
      entries = Lists.newArrayListWithCapacity(recordsAtomFeedJso.getAtomEntries().length());
      for (JavaScriptObject entryJso : JavaScriptObjectSupport.iterable(recordsAtomFeedJso.getAtomEntries())) {
        entries.add(new RecordAtomEntry(new JSONObject(entryJso)));
      }
    }
    return entries;
  }
}
