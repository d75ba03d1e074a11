/*
 * Contract for one entry in a list of records: its time, title, category, icon, list and detail
 * links, and author profile.
 */
package com.torneno.gwt.tempo.client.model;

import com.torneno.record.data.ListViewItemCategory;

import java.sql.Timestamp;

public interface RecordEntry extends FeedEntry {

  public Timestamp getTimestamp();
  public String getTitle();
  public ListViewItemCategory getType();
  public Link getIcon();
  public String getListViewLink();
  public String getDetailsLink();
  public TempoActor getUserProfileInfo();
}
