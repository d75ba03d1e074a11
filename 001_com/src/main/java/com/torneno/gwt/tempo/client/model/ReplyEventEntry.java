/*
 * Reply event contract: hazard and comment flags plus the parent entry id.
 */
package com.torneno.gwt.tempo.client.model;

public interface ReplyEventEntry extends EventEntry {
  boolean isHazard();
  boolean isComment();
  String getParentId();
}
