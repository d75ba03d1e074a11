package com.torneno.gwt.ui.beans;

import com.torneno.gwt.ui.components.PickerDescriptor;

/**
 * Marker type so that folder pickers can be told apart from other PickerDescriptor kinds.
 */
public interface FolderDescriptor extends PickerDescriptor {
}
