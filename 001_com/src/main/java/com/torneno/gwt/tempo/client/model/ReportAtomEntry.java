/*
 * Reads a report entry from a parsed Atom entry through an overlay on its JSON: the title text,
 * the updated time, and the details and icon links found by rel.
 */
package com.torneno.gwt.tempo.client.model;

import com.torneno.gwt.tempo.client.model.atom.AtomLinkJSO;
import com.torneno.gwt.tempo.client.model.atom.AtomLinksJso;
import com.torneno.gwt.ui.JavaScriptObjectSupport;
import com.torneno.tempo.common.Constants;
import com.google.gwt.core.client.JavaScriptObject;
import com.google.gwt.json.client.JSONObject;

import java.sql.Timestamp;

public class ReportAtomEntry extends BaseAtomFeedEntry implements ReportEntry {


  static class ReportAtomEntryJso extends JavaScriptObject {
    protected ReportAtomEntryJso() { }
    /**
     * Expects title to be an object with a "#text" member that holds the text.
     */
    public final native String getTitle() /*-{
      return this["title"]["#text"];
    }-*/;

    /**
     * A missing "link" member becomes an empty array, so the lookups below see no links.
     */
    public final native AtomLinksJso getLinks() /*-{
      return (this["link"] === undefined) ? [] : this["link"];
    }-*/;

    public final native String getUpdated() /*-{
      return this["updated"];
    }-*/;
  }

  private final ReportAtomEntryJso reportAtomEntryJso;

  protected ReportAtomEntry(final JSONObject atomEntry) {
    super(atomEntry);
    this.reportAtomEntryJso = atomEntry.getJavaScriptObject().cast();
  }

  @Override
  public String getTitle() {
    return reportAtomEntryJso.getTitle();
  }

  @Override
  public Timestamp getTimestamp() {
    Timestamp time = JavaScriptObjectSupport.parseDatetime(reportAtomEntryJso.getUpdated());
    // A parsed time equal to Constants.FALLBACK_TIMESTAMP is reported as null, so callers see null
    // instead of the fallback value.
    return time.equals(Constants.FALLBACK_TIMESTAMP) ? null : time;
  }

  @Override
  public String getDetailsLink() {
    AtomLinkJSO link = reportAtomEntryJso.getLinks().getFirstLinkByRel(Constants.LinkRel.ENTRY_DETAILS);
    return null == link ? null : link.getHref();
  }

  @Override
  public Link getIcon() {
    AtomLinkJSO icon = reportAtomEntryJso.getLinks().getFirstLinkByRel(Constants.LinkRel.ICON);
    // Both link getters return null when no link with the rel exists. The icon keeps the link's
    // title and href.
    return icon != null ? new Link(icon.getTitle(), icon.getHref()) : null;
  }
}
