package com.torneno.gwt.tempo.client.designer.link;

import com.talsatra.gwt.components.ui.BookmarkableAnchor;

/**
 * Implementation for the component used to display a record link.
 */
public final class RecordLinkArchetypeImpl extends BookmarkableAnchor implements RecordLinkArchetype {

  /**
   * Debug id applied to every record link in the constructor.
   */
  public static final String RECORD_LINK_DEBUG_ID = "recordLink";

  /** Constructs an instance of this class. */
  RecordLinkArchetypeImpl() {
    this.ensureDebugId(RECORD_LINK_DEBUG_ID);
  }

  /**
   * The label is shown as plain anchor text.
   */
  public void setLabel(String label) {
    setText(label);
  }
}
