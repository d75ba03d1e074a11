/*
 * Turns an Atom feed JSON object into top-level event entries with their replies attached. The
 * constructor makes one pass over the raw entries. It sorts each entry by category, either into
 * top-level entries keyed by id or into reply lists keyed by parent id. It then builds a
 * TopEventAtomEntry for each top-level entry, passing its replies and the feed's subscribe and
 * favorite links. The list constructor wraps existing entries without JSON, so its links are null.
 * The Factory builds a feed from a JSON string.
 */
package com.torneno.gwt.tempo.client.model;

import com.torneno.gwt.tempo.client.model.atom.AtomLinkJSO;
import com.torneno.gwt.tempo.client.model.atom.AtomLinksJso;
import com.torneno.gwt.ui.JavaScriptObjectSupport;
import com.torneno.tempo.common.Constants.LinkRel;
import com.google.common.collect.Lists;
import com.google.gwt.core.client.JavaScriptObject;
import com.google.gwt.core.client.JsArray;
import com.google.gwt.json.client.JSONObject;
import com.google.gwt.json.client.JSONParser;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map.Entry;

public class TopEventAtomFeed extends BaseAtomFeed<TopEventEntry> implements TopEventFeed {

  private final TopEventAtomFeedJso topEventAtomFeedJso;

  /**
   * The single shared factory; its private constructor stops other code creating one.
   */
  public static final Factory FACTORY = new Factory();

  private List<TopEventEntry> entries;
  private final Link postBroadcastLink;
  private final Link groupsLink;

  protected TopEventAtomFeed(JSONObject atomFeed) {
    super(atomFeed);
    this.topEventAtomFeedJso = atomFeed.getJavaScriptObject().cast();

    // Insertion order keeps entries in feed order. A repeated id replaces the stored entry but
    // keeps its first position.
    LinkedHashMap<String, JavaScriptObject> topEntries = new LinkedHashMap<String, JavaScriptObject>();
    // Replies whose parent id matches no top-level entry in this feed are grouped here but never
    // attached to any entry.
    HashMap<String, ArrayList<ReplyEventEntry>> comments = new HashMap<String, ArrayList<ReplyEventEntry>>();
    for (JavaScriptObject entry : JavaScriptObjectSupport.iterable(topEventAtomFeedJso.getAtomEntries())) {
      // A plain EventAtomEntry is built only to read the category and id, before the entry's final
      // type is known.
      EventEntry eventEntry = new EventAtomEntry(new JSONObject(entry));
      switch (eventEntry.getCategory()) {
        case MESSAGE:
        case POST:
        case BUSINESS_EVENT:
        case KUDOS:
        case SYSTEM_EVENT:
        case TASK:
        case SOCIAL_TASK:
          topEntries.put(eventEntry.getId(), entry);
          break;
        case COMMENT:
        case HAZARD:
        case SOCIAL_TASK_CLOSED_SYSTEM_COMMENT:
          ReplyEventEntry replyEntry = new ReplyEventAtomEntry(new JSONObject(entry));
          ArrayList<ReplyEventEntry> commentList = comments.get(replyEntry.getParentId());
          if (commentList == null) {
            commentList = new ArrayList<ReplyEventEntry>();
            comments.put(replyEntry.getParentId(), commentList);
          }

          commentList.add(replyEntry);
          break;
        // Any category not listed stops construction of the whole feed.
        default:
          throw new IllegalStateException("Do not know how to handle an event entry with a category of " + eventEntry.getCategory());
      }
    }

    entries = new ArrayList<TopEventEntry>();

    // Subscribe and favorite links belong to the feed and are shared by every entry built below.
    AtomLinkJSO subscribe = topEventAtomFeedJso.getLinks().getFirstLinkByRel(LinkRel.SUBSCRIBE);
    Link subscribeLink = null;
    if (subscribe != null){
      subscribeLink = new Link(subscribe.getTitle(), subscribe.getHref());
    }
    
    AtomLinkJSO favorite = topEventAtomFeedJso.getLinks().getFirstLinkByRel(LinkRel.FAVORITE);
    Link favoriteLink = null;
    if (favorite != null){
      favoriteLink = new Link(favorite.getTitle(), favorite.getHref());
    }


    for (Entry<String, JavaScriptObject> entry : topEntries.entrySet()) {
      // A top-level entry with no replies gets null, which TopEventAtomEntry turns into an empty
      // list.
      entries.add(new TopEventAtomEntry(new JSONObject(entry.getValue()), comments.get(entry.getKey()), subscribeLink, favoriteLink));
    }
    
    AtomLinkJSO servicePost = topEventAtomFeedJso.getLinks().getFirstLinkByRel(LinkRel.POST);
    this.postBroadcastLink = servicePost != null ? new Link(servicePost.getTitle(), servicePost.getHref())
        : null;
    
    AtomLinkJSO groups = topEventAtomFeedJso.getLinks().getFirstLinkByRel(LinkRel.GROUPS);
    this.groupsLink = groups != null ? new Link(groups.getTitle(), groups.getHref()) : null;
  }

  public TopEventAtomFeed(List<TopEventEntry> topEntries){
    this.topEventAtomFeedJso=null;
    // The list is copied, so later changes to the caller's list do not affect the feed. Null gives
    // an empty feed.
    this.entries = topEntries != null ? Lists.newArrayList(topEntries) : Lists.<TopEventEntry>newArrayList();
    this.postBroadcastLink = null;
    this.groupsLink = null;
  }

  @Override
  protected List<TopEventEntry> getMutableEntries() {
    return entries;
  }

  @Override
  protected void onReplace(TopEventEntry oldEntry, TopEventEntry newEntry) {
    // The new entry takes the old entry's view state object itself, so collapse flags and the
    // saved snapshot carry over to the replacement.
    super.onReplace(oldEntry, newEntry);

    // Maintain the view state
    newEntry.setViewState(oldEntry.getViewState());
  }
  
  @Override
  public Link getPostBroadcastLink() {
    return postBroadcastLink;
  }

  @Override
  public Link getGroupsLink() {
    return groupsLink;
  }
  
  static class TopEventAtomFeedJso extends JavaScriptObject {
    protected TopEventAtomFeedJso() {
    }

    public final native JsArray<JavaScriptObject> getAtomEntries() /*-{
      return this.entries;
    }-*/;

    public final native AtomLinksJso getLinks() /*-{
      return this.links;
    }-*/;
  }

  public static class Factory implements FeedEntriesFeedFactory {
    private Factory() {
    }

    @Override
    public TopEventAtomFeed create(String json) {
      // parseStrict throws on malformed JSON. isObject returns null when the top-level JSON value
      // is not an object.
      return new TopEventAtomFeed(JSONParser.parseStrict(json).isObject());
    }
  }
}
