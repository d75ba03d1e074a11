/*
 * Decides, per record, whether that record may be selected.
 */
package com.torneno.gwt.ui.components;

public interface SelectionModel<U> {
    boolean isSelectable(U record);
}
