/*
 * Holds a picked data type as a plain Java object whose type code is fixed to DATATYPE. The static
 * from factory fills the name, namespace and display text by looking the referenced type up in a
 * DataTypeProvider. setType stores nothing: it only rejects any other code, because getType always
 * returns the constant.
 */
package com.torneno.gwt.ui.components;

import com.torneno.gwt.ui.beans.DataTypeDescriptor;
import com.torneno.type.TalsatraTypeLong;
import com.torneno.type.DataType;
import com.torneno.type.DataTypeProvider;
import com.torneno.type.TypeRef;

public class JavaDataTypeDescriptor extends JavaPickerDescriptor implements DataTypeDescriptor {
	private String name;
	private String namespace;

	public JavaDataTypeDescriptor(TypeRef typeRef) {
		super(TalsatraTypeLong.DATATYPE);
		setIdRef(typeRef);
	}

	@Override
	public Long getType() {
		return TalsatraTypeLong.DATATYPE;
	}

	@Override
	public void setType(Long type) {
		// A null argument is rejected too, since equals on the constant returns false for null.
		if(!TalsatraTypeLong.DATATYPE.equals(type)){
			throw new IllegalArgumentException("Invalid Type for "+ getClass());
		}
	}

	@Override
	public String getName() {
		return name;
	}

	public void setName(String name) {
		this.name = name;
	}

	@Override
	public String getNamespace() {
		return namespace;
	}

	public void setNamespace(String namespace) {
		this.namespace = namespace;
	}

	public static JavaDataTypeDescriptor from(TypeRef typeRef, DataTypeProvider dataTypeProvider) {
		JavaDataTypeDescriptor d = new JavaDataTypeDescriptor(typeRef);
		String display = null;

		// With a null reference or a null id no lookup happens, so name, namespace and display all
		// stay null.
		if (typeRef != null && typeRef.getId() != null) {
			DataType dataType = dataTypeProvider.getType(typeRef.getId());
			// The name is the part within the namespace, while the display text below uses the
			// full getName value.
			d.setName(dataType.getNameWithinNamespace());
			d.setNamespace(dataType.getNamespace());
			display = dataType.getName();
		}

		d.setDisplay(display);
		return d;
	}
}
