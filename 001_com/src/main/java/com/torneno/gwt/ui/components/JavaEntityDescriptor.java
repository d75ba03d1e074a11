/*
 * Java-side descriptor for a picked data store entity, with the type fixed to DATA_STORE_ENTITY, a
 * composite string id and a separate numeric entity id.
 */
package com.torneno.gwt.ui.components;

import com.torneno.gwt.modules.client.ui.Display;
import com.torneno.gwt.ui.beans.EntityDescriptor;
import com.torneno.type.TalsatraTypeLong;
import com.google.gwt.core.client.GWT;

public class JavaEntityDescriptor extends JavaPickerDescriptor implements EntityDescriptor {
	private Long entityId;

	/**
	 * Leaves id, entity id and display unset.
	 */
	public JavaEntityDescriptor() {
		super(TalsatraTypeLong.DATA_STORE_ENTITY);
	}

	public JavaEntityDescriptor(String compositeEntityId, Long entityId) {
		this();
		setId(compositeEntityId);
		setEntityId(entityId);
		
		// When not running as GWT client code, the display is left unset.
		if (GWT.isClient()) {
			setDisplay(Display.getDisplayNameForId(81, compositeEntityId));
		}
	}

	@Override
	public Long getEntityId() {
		return entityId;
	}

	@Override
	public void setEntityId(Long entityId) {
		this.entityId = entityId;
	}
}
