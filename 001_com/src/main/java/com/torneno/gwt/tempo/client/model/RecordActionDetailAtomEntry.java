/*
 * Wraps one record-action entry of an Atom JSON feed and exposes its title, id, description, icon
 * and several links through RecordActionDetailEntry. Every getter reads the raw JavaScript object
 * when called, with no caching. The link getters differ only in the rel they pass to
 * getLinkHrefFromRel, which returns the href of the first link with that rel, or null.
 */
package com.torneno.gwt.tempo.client.model;

import com.torneno.gwt.tempo.client.model.atom.AtomLinkJSO;
import com.torneno.gwt.tempo.client.model.atom.AtomLinksJso;
import com.torneno.tempo.common.Constants;
import com.google.gwt.core.client.JavaScriptObject;
import com.google.gwt.json.client.JSONObject;

public class RecordActionDetailAtomEntry extends BaseAtomFeedEntry implements RecordActionDetailEntry {
  /**
   * Overlay on the same JavaScript object that reads its title, id, description and link
   * properties.
   */
  static class RecordActionsAtomEntryJso extends JavaScriptObject {

    protected RecordActionsAtomEntryJso() {

    }

    final public native String getTitle()/*-{
                                            return this.title;
                                            }-*/;

    final public native String getId()/*-{
                                            return this.id;
                                            }-*/;

    final public native String getDescription()/*-{
                                            return this.description;
                                            }-*/;

    public final native AtomLinksJso getLinks()/*-{
                                                return this.link;
                                                }-*/;
  }

  private final RecordActionsAtomEntryJso recordActionsAtomEntryJso;

  protected RecordActionDetailAtomEntry(JSONObject atomEntry) {
    super(atomEntry);
    recordActionsAtomEntryJso = (RecordActionsAtomEntryJso) atomEntry.getJavaScriptObject().cast();
  }

  @Override
  public String getTitle() {
    return recordActionsAtomEntryJso.getTitle();
  }

  @Override
  public String getId() {
    // Reads the id property directly from this entry's JSON.
    return recordActionsAtomEntryJso.getId();
  }

  @Override
  public String getDescription() {
    return recordActionsAtomEntryJso.getDescription();
  }

  @Override
  public String getTaskAttributesLink() {
    return getLinkHrefFromRel(Constants.LinkRel.TASK_ATTRIBUTES);
  }

  @Override
  public String getClickThroughLink() {
    return getLinkHrefFromRel(Constants.LinkRel.CLICK_THROUGH);
  }

  @Override
  public String getTaskFormLink() {
    return getLinkHrefFromRel(Constants.LinkRel.TASK_FORM);
  }

  @Override
  public String getTaskExecutionLink() {
    return getLinkHrefFromRel(Constants.LinkRel.TASK_EXECUTE);
  }

  @Override
  public String getRelatedActionHref() {
    return getLinkHrefFromRel(Constants.LinkRel.RELATED_ACTION_EXECUTE);
  }

  @Override
  public Link getIcon() {
    AtomLinkJSO icon = recordActionsAtomEntryJso.getLinks().getFirstLinkByRel(Constants.LinkRel.ICON);
    // Null when no ICON link exists; otherwise a Link built from that link's title and href.
    return icon != null ? new Link(icon.getTitle(), icon.getHref()) : null;
  }


  /**
   * Protected so that subclasses can look up other rels the same way; for example, an entry with
   * no TASK_FORM link makes getTaskFormLink return null.
   */
  protected String getLinkHrefFromRel(Constants.LinkRel rel) {
    AtomLinkJSO link = recordActionsAtomEntryJso.getLinks()
      .getFirstLinkByRel(rel);
    return null == link ? null : link.getHref();
  }
}
