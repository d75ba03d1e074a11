/*
 * Base for feed entries backed by a JSON object viewed as a JavaScript object. It reads id,
 * authors, content and links from that object. The avatar link and the rendered message are
 * computed on first request and cached with flags. Equality and hashing go by entry id only, which
 * is what the feed's duplicate checks and replace lookups rely on.
 */
package com.torneno.gwt.tempo.client.model;

import com.torneno.gwt.tempo.client.model.atom.AtomLinkJSO;
import com.torneno.gwt.tempo.client.model.atom.AtomLinkJSOImpl;
import com.torneno.gwt.tempo.client.model.atom.AtomLinksJso;
import com.torneno.gwt.tempo.client.model.atom.PersonJSO;
import com.torneno.gwt.ui.SafeHTMLString;
import com.torneno.gwt.utils.StringUtils;
import com.torneno.tempo.common.Constants;
import com.google.common.base.Objects;
import com.google.gwt.core.client.JavaScriptObject;
import com.google.gwt.core.client.JsArray;
import com.google.gwt.json.client.JSONObject;
import com.google.gwt.safehtml.shared.SafeHtml;
import com.google.gwt.safehtml.shared.SafeHtmlBuilder;
import com.google.gwt.safehtml.shared.SafeUri;
import com.google.gwt.safehtml.shared.UriUtils;

public abstract class BaseAtomFeedEntry implements FeedEntry {
  private final BaseAtomFeedEntryJso baseAtomFeedEntryJso;
  private Link avatarLink;
  /**
   * The flag separates "not yet read" from "read and absent", since avatarLink is null in both
   * cases.
   */
  private boolean avatarInitialized;

  private SafeHtml message;
  private boolean messageInitialized;

  /**
   * A UI flag kept only on this object, false until setExpandedMessageView changes it.
   */
  private boolean expandedMessageView;

  protected BaseAtomFeedEntry(JSONObject atomEntry) {
    baseAtomFeedEntryJso = atomEntry.getJavaScriptObject().cast();
  }

  /* (non-Javadoc)
   * @see com.torneno.gwt.tempo.client.model.FeedEntry#getAvatar()
   */
  @Override
  public Link getAvatar() {
    if (!avatarInitialized) {
      final AtomLinkJSO avatar = baseAtomFeedEntryJso.getLinks().getFirstLinkByRel(Constants.LinkRel.AVATAR);
      avatarLink = (avatar != null) ? new Link(avatar.getTitle(), avatar.getHref()) : null;
      avatarInitialized = true;
    }
    return avatarLink;
  }

  /* (non-Javadoc)
   * @see com.torneno.gwt.tempo.client.model.FeedEntry#getAuthor()
   */
  @Override
  public Person getAuthor() {
    final JsArray<PersonJSO> authors = baseAtomFeedEntryJso.getAuthors();
    // Returns the first author, or null when the authors array is missing or empty.
    return (authors == null || authors.length() <= 0) ? null : (Person)authors.get(0);
  }

  /* (non-Javadoc)
   * @see com.torneno.gwt.tempo.client.model.FeedEntry#getMessage()
   */
  @Override
  public SafeHtml getMessage() {
    if (!messageInitialized) {
      final String contentType = baseAtomFeedEntryJso.getContentType();
      final String contentString = baseAtomFeedEntryJso.getContentString();

      // Only the content types "html" and "text" are rendered; any other value yields a visible
      // error message naming the type received.
      if (contentType.equals("html")) {
        // html content arrives escaped; unescape it for display
        String unescapedSafeHTML = StringUtils.unescapeHTML(contentString);
        message = new SafeHTMLString(unescapedSafeHTML);
      } else if(contentType.equals("text")) {
        SafeHtmlBuilder builder = new SafeHtmlBuilder();
        // Null text content gives empty HTML; text that is present is escaped, so markup in it
        // shows as literal characters.
        if(contentString != null) {
          builder.appendEscaped(contentString);
        }
        message = builder.toSafeHtml();
      } else {
        message = new SafeHTMLString("ERROR: Type of content was: "+ contentType + ", expected 'html' or 'text'.");
      }
      // Once set, the message is cached, so later changes to the wrapped object are not picked up.
      messageInitialized = true;
    }
    return message;
  }

  @Override
  public boolean isExpandedMessageView() {
    return expandedMessageView;
  }

  public void setExpandedMessageView(boolean expanded) {
    expandedMessageView = expanded;
  }

  @Override
  public String getId() {
    return baseAtomFeedEntryJso.getId();
  }

  @Override
  public boolean equals(Object o) {
    if (!(o instanceof BaseAtomFeedEntry)) {
      return false;
    }
    final BaseAtomFeedEntry that = (BaseAtomFeedEntry)o;
    // Two entries are equal when their ids are equal, including when both ids are null; the
    // concrete subclass does not matter.
    return Objects.equal(this.getId(), that.getId());
  }

  @Override
  public int hashCode() {
    // Trimming to empty makes a null id hash like an empty string, which gives 0; equal ids always
    // give equal hashes.
    return StringUtils.trimToEmpty(this.getId()).hashCode();
  }

  static class BaseAtomFeedEntryJso extends JavaScriptObject {
    protected BaseAtomFeedEntryJso() {
    }

    public final native String getId() /*-{
      return this.id;
    }-*/;
    public final native JsArray<PersonJSO> getAuthors() /*-{
      return this.authors;
    }-*/;
    public final native String getContentString() /*-{
      return this.content;
    }-*/;
    public final native String getContentType() /*-{
      return this.contentType;
    }-*/;
    public final native AtomLinksJso getLinks() /*-{
      return this.links;
    }-*/;
  }

  /**
   * Gets a link in the entry by the link rel.
   */
  @Override
  public SafeUri getLink(Constants.LinkRel rel) {
    final AtomLinkJSO link = baseAtomFeedEntryJso.getLinks().getFirstLinkByRel(rel);
    // Null when the entry has no link with this rel; otherwise the href is sanitized by
    // UriUtils.fromString.
    return link != null ? UriUtils.fromString(link.getHref()) : null;
  }


  public AtomLinkJSOImpl getAtomLinkJso(Constants.LinkRel rel) {
    // Returns the raw link object without wrapping, or null when no link has this rel.
    return baseAtomFeedEntryJso.getLinks().getFirstLinkByRel(rel);
  }

}
