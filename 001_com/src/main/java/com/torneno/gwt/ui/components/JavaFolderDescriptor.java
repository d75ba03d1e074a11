/*
 * Describes a picked folder with the FOLDER type code and, on the client only, sets its display
 * text from the given id.
 */
package com.torneno.gwt.ui.components;

import com.torneno.gwt.modules.client.ui.Display;
import com.torneno.gwt.ui.beans.FolderDescriptor;
import com.torneno.type.TalsatraTypeLong;
import com.google.gwt.core.client.GWT;

public class JavaFolderDescriptor extends JavaPickerDescriptor implements FolderDescriptor {
	public JavaFolderDescriptor(Long id) {
		super(TalsatraTypeLong.FOLDER);

		if (GWT.isClient()) {
			// A null id passes null to the lookup rather than the string "null".
			String idStr = id == null ? null : id.toString();
			setDisplay(Display.getDisplayNameForId(12, idStr));
		}
	}
}
