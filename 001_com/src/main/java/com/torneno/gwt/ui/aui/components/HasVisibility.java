/*
 * Contract for components that can be shown or hidden and report which.
 */
package com.torneno.gwt.ui.aui.components;

public interface HasVisibility {
    void setVisible(boolean b);
    boolean isVisible();
}
