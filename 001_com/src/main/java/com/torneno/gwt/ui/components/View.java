package com.torneno.gwt.ui.components;

/**
 * Marker type for views; it deliberately declares no methods.
 */
public interface View {
// NO METHODS
}
