package com.torneno.gwt.ui.components;

import com.torneno.gwt.ui.beans.DataTypeDescriptor;
import com.torneno.gwt.ui.beans.EntityDescriptor;
import com.torneno.gwt.ui.beans.FolderDescriptor;
import com.torneno.gwt.utils.StringUtils;
import com.google.gwt.core.client.JavaScriptObject;

/**
 * Overlay over a plain JavaScript object, so one shape serves data type, entity and folder
 * descriptors.
 */
public class JsPickerDescriptor extends JavaScriptObject implements DataTypeDescriptor, EntityDescriptor, FolderDescriptor {

	protected JsPickerDescriptor() {
		
	}
	
	/**
	 * @see PickerDescriptor
	 */
	public final native String getId ()      /*-{return this.id;}-*/;
	public final native void setId (String id)   /*-{this.id = id;}-*/;
	
	/**
	 * @see DataTypeDescriptor
	 * 		or
	 * @see FolderDescriptor
	 */
	@Override
	public final Long getType () {
		// The type is held as a JavaScript number and read as an int, then widened to Long.
		return (long) getType0();
	}
	
	public final native int getType0() /*-{ return this.type; }-*/;
	public final void setType(Long type) {
		// Unboxing means a null type throws here; values beyond int range are truncated.
		setType0(type.intValue());
	}
	public final native void setType0(int type) /*-{ this.type = type; }-*/; 
	
	/**
	 * @see PickerDescriptor
	 */
	public final native String getDisplay () /*-{return this.display;}-*/;
	public final native void setDisplay(String display) /*-{ this.display = display; }-*/; 
	
	/**
	 * @see DataTypeDescriptor
	 */
	public final native String getName()   /*-{return this.name;}-*/;
	public final native String getNamespace()   /*-{return this.namespace;}-*/;
	
	/**
	 * @see EntityDescriptor
	 */
	public final Long getEntityId() {
		// The entity id is stored as a string in typeId; blank or missing gives null, otherwise it
		// must parse as a long.
		String typeId = getTypeId();
		return StringUtils.isBlank(typeId) ? null : Long.parseLong(typeId);
	}
	private final native String getTypeId()   /*-{return this.typeId;}-*/;
	
	public final void setEntityId(Long id) {
		setTypeId(id == null ? null : id.toString());
	}
	private final native void setTypeId(String id)   /*-{ this.typeId = id; }-*/;
}
