/*
 * Reads a reply event from a parsed Atom entry. Its hazard and comment flags come from the entry
 * category, and its parent comes from the in-reply-to elements.
 */
package com.torneno.gwt.tempo.client.model;

import com.torneno.gwt.tempo.client.model.atom.InReplyToJSO;
import com.torneno.gwt.ui.JavaScriptObjectSupport;
import com.torneno.tempo.common.FeedEntryCategory;
import com.google.gwt.core.client.JavaScriptObject;
import com.google.gwt.core.client.JsArray;
import com.google.gwt.json.client.JSONObject;

public class ReplyEventAtomEntry extends EventAtomEntry implements ReplyEventEntry {

  /**
   * Overlay that reads the "in-reply-to" array and gives an empty one when it is absent.
   */
  static class ReplyEventAtomEntryJso extends JavaScriptObject {
    protected ReplyEventAtomEntryJso() { }
    private native JsArray<InReplyToJSO> getInReplyTos() /*-{
      return (this["in-reply-to"] === undefined) ? [] : this["in-reply-to"];
    }-*/;
  }

  private final ReplyEventAtomEntryJso replyEventAtomEntryJso;

  protected ReplyEventAtomEntry(final JSONObject atomEntry) {
    super(atomEntry);
    this.replyEventAtomEntryJso = atomEntry.getJavaScriptObject().cast();
  }

  @Override
  public boolean isHazard() {
    return FeedEntryCategory.HAZARD.equals(getCategory());
  }

  @Override
  public boolean isComment() {
    return FeedEntryCategory.COMMENT.equals(getCategory());
  }

  @Override
  public boolean isFavorite() {
    // Always false for replies, whatever the entry contains.
    return false;
  }

  // Only the first in-reply-to is used.
  @Override
  public String getParentId() {
    // A null result from first gives a null parent id instead of a failed lookup.
    InReplyToJSO first = JavaScriptObjectSupport.first(replyEventAtomEntryJso.getInReplyTos());
    if(first==null) {
      return null;
    }
    return first.getEntryId();
  }
}
