/*
 * Extends People with an integer id and a description for a group.
 */
package com.torneno.gwt.tempo.client.designer;

public interface Group extends People {
  public static final String URN_TALSATRA_TEMPO_GROUP = "urn:talsatra:tempo:group:";

  public int getId();
  
  public String getDescription();
}
