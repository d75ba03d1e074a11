/*
 * Wraps one parsed event entry from an Atom JSON feed and exposes it through EventEntry by reading
 * the raw JavaScript object. The constructor views the JSON object as an EventAtomEntryJso overlay
 * and reads the favourite flag and the record-tags link at once. The click-through link, published
 * time and category are read lazily on first call and then cached in fields. Favourite and locked
 * state live only in this Java object, so the setters change what later getters return but never
 * touch the underlying JSON.
 */
package com.torneno.gwt.tempo.client.model;

import com.torneno.gwt.tempo.client.model.atom.AtomCategoryJSO;
import com.torneno.gwt.tempo.client.model.atom.AtomExtensionsJso;
import com.torneno.gwt.tempo.client.model.atom.AtomFeedCategoriesJso;
import com.torneno.gwt.tempo.client.model.atom.AtomLinkJSO;
import com.torneno.gwt.tempo.client.model.atom.AtomLinksJso;
import com.torneno.gwt.tempo.client.model.atom.ExtensionJSO;
import com.torneno.gwt.ui.JavaScriptObjectSupport;
import com.torneno.tempo.common.Constants;
import com.torneno.tempo.common.FeedEntryCategory;
import com.google.common.collect.Lists;
import com.google.gwt.core.client.JavaScriptObject;
import com.google.gwt.json.client.JSONObject;

import java.sql.Timestamp;
import java.util.List;

import javax.xml.namespace.QName;

public class EventAtomEntry extends BaseAtomFeedEntry implements EventEntry {
  /**
   * JSNI overlay on the same JavaScript object as the entry; each accessor returns a raw property
   * (category, published, link, extension) without conversion.
   */
  static class EventAtomEntryJso extends JavaScriptObject {

    protected EventAtomEntryJso() {

    }

    final private native AtomFeedCategoriesJso getCategories()/*-{
		return this.category;
    }-*/;

    final private native String getPublished()/*-{
		return this.published;
    }-*/;

    final private native AtomLinksJso getLinks()/*-{
        return this.link;
    }-*/;

    final private native AtomExtensionsJso getExtensions()/*-{
        return this.extension;
    }-*/;
  }

  /**
   * Only the local part of this name is used for lookup in getAttachmentCount; the namespace is
   * not compared.
   */
  private static final QName ATTACHMENT_COUNT_QNAME = new QName("http://www.talsatra.com/ae/types/2009",
      "x-attachment-count");

  private final EventAtomEntryJso eventAtomEntryJso;

  private FeedEntryCategory category;
  /**
   * A separate flag, like clickThroughLinkInitialized, so that a null result is cached too and the
   * lookup runs at most once.
   */
  private boolean categoryInitialized;
  private Timestamp publishedTime;
  private Link clickThroughLink;
  private boolean clickThroughLinkInitialized;
  private boolean favorite;
  /**
   * Starts false and is never read from the JSON; only setLocked changes it.
   */
  private boolean isLocked;

  private final Link relatedRecordsNamesLink;

  protected EventAtomEntry(JSONObject atomEntry) {
    super(atomEntry);
    // cast() reinterprets the same JavaScript object as the overlay type; nothing is copied.
    eventAtomEntryJso = (EventAtomEntryJso) atomEntry.getJavaScriptObject().cast();
    // True when the category list holds the FAVORITE term in the GENERAL scheme; computed once
    // here, so a later setFavorite call overrides it.
    favorite = eventAtomEntryJso.getCategories().containsCategory(Constants.CategoryScheme.GENERAL,
        Constants.CategoryTerm.FAVORITE);
    relatedRecordsNamesLink = TopEventAtomEntry.createLink(eventAtomEntryJso.getLinks().getFirstLinkByRel(
        Constants.LinkRel.RECORD_TAGS_PROPERTIES));
  }

  @Override
  public boolean isFavorite() {
    return favorite;
  }

  @Override
  public boolean isLocked() {
    return isLocked;
  }

  @Override
  public void setLocked(boolean isLocked) {
    this.isLocked = isLocked;
  }

  @Override
  public void setFavorite(boolean favorite) {
    this.favorite = favorite;
  }

  @Override
  public Link getClickThrough() {
    if (!clickThroughLinkInitialized) {
      AtomLinkJSO avatar = eventAtomEntryJso.getLinks().getFirstLinkByRel(Constants.LinkRel.CLICK_THROUGH);
      clickThroughLink = avatar != null ? new Link(avatar.getTitle(), avatar.getHref()) : null;
      clickThroughLinkInitialized = true;
    }
    return clickThroughLink;
  }

  @Override
  public Timestamp getPublished() {
    // Null is the cache marker here, so if parsing yields null the parse is repeated on the next
    // call.
    if (publishedTime == null) {
      publishedTime = JavaScriptObjectSupport.parseDatetime(eventAtomEntryJso.getPublished());
    }
    return publishedTime;
  }

  @Override
  public FeedEntryCategory getCategory() {
    if (!categoryInitialized) {
      // Takes only the first category in the FEED_ENTRY_TYPE scheme and maps its term text through
      // FeedEntryCategory.fromText.
      AtomCategoryJSO categoryJso = eventAtomEntryJso.getCategories().getFirstCategoryByScheme(
          Constants.CategoryScheme.FEED_ENTRY_TYPE);
      category = FeedEntryCategory.fromText(categoryJso.getTerm());
      categoryInitialized = true;
    }
    return category;
  }

  @Override
  public Link getRecordTagsPropertiesLink() {
    return relatedRecordsNamesLink;
  }

  public List<TempoActor> getRecipientLinks() {
    return null;
  }

  @Override
  public List<Link> getAttachments() {
    // Collects every link whose rel starts with the attachment rel and builds one Link per link,
    // in feed order; for example, two such links where only the first has
    // x-attachment-thumbnailable set to true give a ThumbnailableLink followed by a plain Link.
    List<AtomLinkJSO> links = (eventAtomEntryJso.getLinks()
        .getLinkStartingWithRel(Constants.LinkRel.ATTACHMENT.toString()));
    final List<Link> attachments = Lists.newArrayListWithCapacity(links.size());
    for (AtomLinkJSO link : links) {
      // Boolean.parseBoolean yields false for any value other than "true" (ignoring case),
      // including null, so a missing extension produces a plain Link.
      if (Boolean.parseBoolean(link.getLinkExtensionChild("x-attachment-thumbnailable", 0))) {
        attachments.add(new ThumbnailableLink(link.getRel(), link.getTitle(), link.getHref(),
            link.getMimeType(), link.getLinkExtensionChild("x-attachment-details", 0),
            link.getLinkExtensionChild("x-attachment-opaqueid-latest", 0)));
      } else {
        attachments.add(new Link(link.getRel(), link.getTitle(), link.getHref(), link.getMimeType(),
            link.getLinkExtensionChild("x-attachment-details", 0)));
      }
    }
    return attachments;
  }

  @Override
  public int getAttachmentCount() {
    // Returns 0 when no extension has that local name; otherwise it parses the extension's text,
    // so a non-numeric value throws NumberFormatException.
    ExtensionJSO ext = eventAtomEntryJso.getExtensions().getFirstExtension(ATTACHMENT_COUNT_QNAME.getLocalPart());
    if (ext == null) {
      return 0;
    }
    return Integer.parseInt(ext.getValueAsString());
  }
}
