/*
 * Presents one record entry of an Atom JSON feed through RecordEntry, reading its raw JavaScript
 * object on each call with no caching. Links are picked by rel, taking the first match, and each
 * link getter returns null when that rel is absent. The entry type comes from the first category
 * in the feed-entry-type scheme.
 */
package com.torneno.gwt.tempo.client.model;

import com.torneno.gwt.tempo.client.model.atom.AtomFeedCategoriesJso;
import com.torneno.gwt.tempo.client.model.atom.AtomLinkJSO;
import com.torneno.gwt.tempo.client.model.atom.AtomLinksJso;
import com.torneno.gwt.ui.JavaScriptObjectSupport;
import com.torneno.record.data.ListViewItemCategory;
import com.torneno.tempo.common.Constants;
import com.google.gwt.core.client.JavaScriptObject;
import com.google.gwt.json.client.JSONObject;

import java.sql.Timestamp;

public class RecordAtomEntry extends BaseAtomFeedEntry implements RecordEntry {

  /**
   * Overlay that reads the published, title, link and category properties of the same JavaScript
   * object.
   */
  static class RecordAtomEntryJso extends JavaScriptObject {

    protected RecordAtomEntryJso() {

    }

    public final native String getPublished() /*-{
      return this.published;
    }-*/;

    public final native String getTitle()/*-{
            return this.title;
    }-*/;

    final public native AtomLinksJso getLinks() /*-{
      return this.link;
    }-*/;

    final public native AtomFeedCategoriesJso getCategories() /*-{
      return this.category;
    }-*/;
  }

  private final RecordAtomEntryJso recordAtomEntryJso;

  protected RecordAtomEntry(JSONObject atomEntry) {
    super(atomEntry);
    recordAtomEntryJso = (RecordAtomEntryJso) atomEntry.getJavaScriptObject().cast();
  }

  @Override
  public Timestamp getTimestamp() {
    Timestamp time = JavaScriptObjectSupport.parseDatetime(recordAtomEntryJso.getPublished());
    // Parses the published time and returns null when the result equals
    // Constants.FALLBACK_TIMESTAMP.
    return time.equals(Constants.FALLBACK_TIMESTAMP) ? null : time;
  }

  @Override
  public String getTitle() {
    return recordAtomEntryJso.getTitle();
  }

  @Override
  public String getDetailsLink() {
    AtomLinkJSO link = recordAtomEntryJso.getLinks().getFirstLinkByRel(Constants.LinkRel.ENTRY_DETAILS);
    return null == link ? null : link.getHref();
  }

  @Override
  public String getListViewLink() {
    AtomLinkJSO link = recordAtomEntryJso.getLinks().getFirstLinkByRel(Constants.LinkRel.RECORD_LISTVIEW);
    return null == link ? null : link.getHref();
  }

  @Override
  public ListViewItemCategory getType() {
    AtomFeedCategoriesJso categories = recordAtomEntryJso.getCategories();
    // Only the first FEED_ENTRY_TYPE category counts; its term text is mapped through
    // ListViewItemCategory.fromString.
    String recordCategory = categories.getFirstCategoryByScheme(Constants.CategoryScheme.FEED_ENTRY_TYPE).getTerm();
    return ListViewItemCategory.fromString(recordCategory);
  }

  @Override
  public Link getIcon() {
    AtomLinkJSO icon = recordAtomEntryJso.getLinks().getFirstLinkByRel(Constants.LinkRel.ICON);
    return icon != null ? new Link(icon.getTitle(), icon.getHref()) : null;
  }

  @Override
  public TempoActor getUserProfileInfo() {
    AtomLinkJSO link = recordAtomEntryJso.getLinks().getFirstLinkByRel(Constants.LinkRel.RELATED);
    // Builds a TempoActor from the whole first RELATED link, not just from its href.
    return null == link ? null : new TempoActor(link);
  }
}
