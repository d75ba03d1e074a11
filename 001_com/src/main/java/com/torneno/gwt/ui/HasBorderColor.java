/*
 * Reads, sets and clears a border color held as a string.
 */
package com.torneno.gwt.ui;

public interface HasBorderColor
{
    String getBorderColor();

    void setBorderColor(String color);

    void clearBordercolor();
}
