/*
 * Atom feed of user entries, built either from parsed JSON or from a ready-made list. For JSON,
 * the raw object is cast to a JavaScript overlay and entries are wrapped lazily on the first
 * getMutableEntries call, then cached. For a list, the list is copied and the overlay stays null.
 */
package com.torneno.gwt.tempo.client.model;

import com.torneno.gwt.ui.JavaScriptObjectSupport;
import com.google.common.collect.Lists;
import com.google.gwt.core.client.JavaScriptObject;
import com.google.gwt.core.client.JsArray;
import com.google.gwt.json.client.JSONObject;
import com.google.gwt.json.client.JSONParser;

import java.util.List;

public class UsersAtomFeed extends BaseAtomFeed<UserAtomFeedEntry> {

  private final UsersAtomFeedJso usersAtomFeedJso;
  public static final Factory FACTORY = new Factory();
  private List<UserAtomFeedEntry> entries;

  protected UsersAtomFeed (JSONObject atomFeed) {
    super(atomFeed);
    usersAtomFeedJso = (UsersAtomFeedJso) atomFeed.getJavaScriptObject().cast();
  }

  public UsersAtomFeed(List<UserAtomFeedEntry> entries){
    usersAtomFeedJso = null;
    // A null argument gives an empty list. The copy keeps later changes to the caller's list out
    // of the feed.
    this.entries = entries!=null?Lists.newArrayList(entries):Lists.<UserAtomFeedEntry>newArrayList();
  }

  static class UsersAtomFeedJso extends JavaScriptObject {
    protected UsersAtomFeedJso() {}

    /**
     * A missing or null 'entry' property yields an empty array, so a feed without entries gives an
     * empty list.
     */
    public final native JsArray<JavaScriptObject> getAtomEntries() /*-{
         return this['entry']!=null?this['entry']:[];
     }-*/;

  }

  public static class Factory implements FeedEntriesFeedFactory {

    private Factory() {}

    @Override
    public UsersAtomFeed create(String json) {
      return new UsersAtomFeed(JSONParser.parseStrict(json).isObject());
    }
  }

  @Override
  protected List<UserAtomFeedEntry> getMutableEntries() {
    // Null only for JSON-built feeds before the first call. The list constructor always sets
    // entries, so the null overlay is never reached here.
    if(entries == null){
      entries = Lists.newArrayListWithCapacity(usersAtomFeedJso.getAtomEntries().length());
      for(JavaScriptObject entry: JavaScriptObjectSupport.iterable(usersAtomFeedJso.getAtomEntries())){
        entries.add(new UserAtomFeedEntry(new JSONObject(entry)));
      }
    }
    return entries;
  }
}
