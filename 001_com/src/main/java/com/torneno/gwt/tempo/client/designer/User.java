/*
 * A person type with an identifier and a URN prefix constant.
 */
package com.torneno.gwt.tempo.client.designer;

public interface User
  extends People {
  
  public static final String URN_TALSATRA_TEMPO_USER = "urn:talsatra:tempo:user:";
  
  String getId();
}
