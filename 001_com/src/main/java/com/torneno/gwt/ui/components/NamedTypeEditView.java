/*
 * View contract for editing a name and a data type: values and validation messages are pushed into
 * it, and it reports name and type edits, save and cancel through its Handler.
 */
package com.torneno.gwt.ui.components;

import com.talsatra.gwt.components.framework.GwtValidationMessage;
import com.torneno.gwt.ui.beans.DataTypeDescriptor;
import com.torneno.type.TypeRef;

public interface NamedTypeEditView extends View {

	void setHandler(Handler handler);

	void setNameValidationMessage(GwtValidationMessage message);

	void setTypeValidationMessage(GwtValidationMessage message);

	void setName(String name);

	void setType(DataTypeDescriptor type);
	
	public static interface Handler {

		void onNameChanged(String newName);

		void onTypeChanged(TypeRef newType);

		void onSave();

		void onCancel();

	}

}
