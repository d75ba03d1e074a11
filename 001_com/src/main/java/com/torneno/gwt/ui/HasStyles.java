/*
 * Adds or removes a named style on the implementing object.
 */
package com.torneno.gwt.ui;

public interface HasStyles
{
    void addStyleName(String style);

    void removeStyleName(String style);
}
