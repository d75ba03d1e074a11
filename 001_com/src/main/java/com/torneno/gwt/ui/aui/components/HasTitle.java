/*
 * Contract for components whose title can be set and read back.
 */
package com.torneno.gwt.ui.aui.components;

public interface HasTitle {
    void setTitle(String title);
    String getTitle();
}
