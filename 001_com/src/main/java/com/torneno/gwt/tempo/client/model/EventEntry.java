/*
 * Contract for an event feed entry: favourite and locked flags that callers may set, plus its
 * click-through link, published time, category, attachments and record-tags link.
 */
package com.torneno.gwt.tempo.client.model;

import com.torneno.tempo.common.FeedEntryCategory;

import java.sql.Timestamp;
import java.util.List;

public interface EventEntry extends FeedEntry {
  boolean isFavorite();
  void setFavorite(boolean isFav);
  Link getClickThrough();
  Timestamp getPublished();
  FeedEntryCategory getCategory();
  boolean isLocked();
  void setLocked(boolean isLocked);
  List<Link> getAttachments();
  int getAttachmentCount();
  Link getRecordTagsPropertiesLink();
}
