/*
 * Supplies the URL stub string for an implementor's views.
 */
package com.torneno.gwt.ui;

public interface HasViews {

    String getViewUrlStub();
}
