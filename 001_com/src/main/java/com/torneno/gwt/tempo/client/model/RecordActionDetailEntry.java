/*
 * Read-only view of a record-action entry: its text, its icon, and the hrefs of its task and
 * related-action links.
 */
package com.torneno.gwt.tempo.client.model;

public interface RecordActionDetailEntry extends FeedEntry {
  public String getTitle();

  public String getDescription();

  public Link getIcon();

  public String getTaskAttributesLink();

  public String getClickThroughLink();

  public String getTaskFormLink();

  public String getTaskExecutionLink();

  public String getRelatedActionHref();
}
