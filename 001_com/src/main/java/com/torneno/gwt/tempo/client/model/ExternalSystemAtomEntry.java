/*
 * Presents one external-system entry of an Atom JSON feed through ExternalSystemEntry by reading
 * its raw JavaScript object on every call, with no caching. The title, updated time, details and
 * icon links, and configuration status all come straight from the JSON properties.
 */
package com.torneno.gwt.tempo.client.model;

import com.torneno.gwt.tempo.client.model.atom.AtomExtensionsJso;
import com.torneno.gwt.tempo.client.model.atom.AtomLinkJSO;
import com.torneno.gwt.tempo.client.model.atom.AtomLinksJso;
import com.torneno.gwt.ui.JavaScriptObjectSupport;
import com.torneno.tempo.common.Constants;
import com.google.gwt.core.client.JavaScriptObject;
import com.google.gwt.json.client.JSONObject;

import java.sql.Timestamp;

public class ExternalSystemAtomEntry extends BaseAtomFeedEntry implements ExternalSystemEntry {
  /**
   * Overlay exposing the title, link, updated and extension properties of the same JavaScript
   * object.
   */
  private static class ExternalSystemsAtomEntryJso extends JavaScriptObject {
    protected ExternalSystemsAtomEntryJso() {
    }

    public final native String getTitle()/*-{
                                        return this.title;
                                        }-*/;

    public final native AtomLinksJso getLinks()/*-{
                                                return this.link;
                                                }-*/;

    public final native String getUpdated()/*-{
                                            return this.updated;
                                            }-*/;

    public final native AtomExtensionsJso getExtensions()/*-{
                                                          return this.extension;
                                                          }-*/;
  }

  private final ExternalSystemsAtomEntryJso externalSystemsAtomEntryJso;

  protected ExternalSystemAtomEntry(JSONObject atomEntry) {
    super(atomEntry);
    externalSystemsAtomEntryJso = (ExternalSystemsAtomEntryJso) atomEntry.getJavaScriptObject().cast();
  }

  @Override
  public String getTitle() {
    return externalSystemsAtomEntryJso.getTitle();
  }

  @Override
  public Timestamp getTimestamp() {
    // A parsed time equal to Constants.FALLBACK_TIMESTAMP is reported as null, so callers get null
    // in place of that value.
    Timestamp time = JavaScriptObjectSupport.parseDatetime(externalSystemsAtomEntryJso.getUpdated());
    return time.equals(Constants.FALLBACK_TIMESTAMP) ? null : time;
  }

  @Override
  public String getDetailsLink() {
    // Href of the first ENTRY_DETAILS link, or null when the entry has none.
    AtomLinkJSO link = externalSystemsAtomEntryJso.getLinks().getFirstLinkByRel(Constants.LinkRel.ENTRY_DETAILS);
    return null == link ? null : link.getHref();
  }

  @Override
  public Link getIcon() {
    AtomLinkJSO icon = externalSystemsAtomEntryJso.getLinks().getFirstLinkByRel(Constants.LinkRel.ICON);
    // Builds a Link from the title and href of the first ICON link; returns null if there is none.
    return icon != null ? new Link(icon.getTitle(), icon.getHref()) : null;
  }

  @Override
  public Constants.TextType getTextType() {
    // Reads the x-configuration-status extension text and maps it with enum valueOf, which throws
    // IllegalArgumentException when the text matches no TextType constant name.
    String textTypeString = externalSystemsAtomEntryJso.getExtensions()
      .getFirstExtension("x-configuration-status").getValueAsString();
    return Constants.TextType.valueOf(textTypeString);
  }
}
