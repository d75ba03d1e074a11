/*
 * Read-only view of an external-system feed entry: its title, icon, details link, timestamp and
 * text type.
 */
package com.torneno.gwt.tempo.client.model;

import com.torneno.tempo.common.Constants;

import java.sql.Timestamp;

public interface ExternalSystemEntry extends FeedEntry {
  Timestamp getTimestamp();

  String getTitle();

  Link getIcon();

  String getDetailsLink();

  Constants.TextType getTextType();
}
