/*
 * Lists three content display modes, each setting two flags: whether it is a list and whether its
 * content needs padding. Only EMBEDDED turns padding off.
 */
package com.torneno.gwt.tempo.client.views;

public enum ContentMode {
  LIST(true, true), 
  FORM(false, true), 
  EMBEDDED(false, false);
  
  private final boolean isList;
  private final boolean requiresContentPadding;

  private ContentMode(boolean isList, boolean requiresContentPadding) {
    this.isList = isList;
    this.requiresContentPadding = requiresContentPadding;
  }

  public boolean isList() {
    return isList;
  }
  
  public boolean requiresContentPadding() {
    return requiresContentPadding;
  }
}
