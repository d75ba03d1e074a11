package com.torneno.gwt.ui.aui.components;

/*
 * Simple interface for cell widgets that wrap a Column
 * 
 */
public interface IsColumn {
  /**
   * Returns the wrapped cell view column.
   */
  com.google.gwt.user.cellview.client.Column<?, ?> asColumn();
}
