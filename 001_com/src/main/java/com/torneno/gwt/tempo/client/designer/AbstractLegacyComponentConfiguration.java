/*
 * Supplies default Component behaviour for legacy configurations: a fixed generated id as the only
 * foreign attribute, no validations, the legacy default label position and no custom style.
 * isValid works from whatever getValidations returns, so a subclass that overrides getValidations
 * gets the same check.
 */
package com.torneno.gwt.tempo.client.designer;

import com.talsatra.gwt.components.util.UniqueIdentifierGenerator;
import com.torneno.core.expr.portable.cdt.HasLabelPosition;
import com.torneno.core.expr.portable.cdt.LabelPosition;
import com.torneno.core.expr.portable.cdt.LabelPositions;
import com.torneno.type.cdt.HasValidations;
import com.torneno.type.cdt.ValidationMessage;
import com.torneno.uidesigner.conf.Component;
import com.google.common.base.Strings;

import java.util.Collections;
import java.util.List;
import java.util.Map;

import javax.xml.namespace.QName;

/**
 * Provides some implementation of {@link Component} for legacy component configurations.
 */
public abstract class AbstractLegacyComponentConfiguration implements Component, HasValidations, HasLabelPosition {
	/**
	 * The id is generated once per instance, so repeated calls on the same instance return the
	 * same single-entry map.
	 */
	private final Map<QName, String> foreignAttributes
			= Collections.singletonMap(ATTR_ID, UniqueIdentifierGenerator.createUniqueIdentifier("AbstractLegacyComponentConfiguration"));

	/**
	 * Constructs a new {@link AbstractLegacyComponentConfiguration}.
	 */
	protected AbstractLegacyComponentConfiguration() {}

	@Override
	public final Map<QName, String> getForeignAttributes() {
		return foreignAttributes;
	}

	public final boolean isValid() {
		List<ValidationMessage> validations = getValidations();
		if (validations == null) {
			return true;
		}

		for (ValidationMessage userMessage : validations) {
			if (!Strings.isNullOrEmpty(userMessage.getMessage())) {
				return false;
			}
		}
		return true;
	}

	/**
	 * Returning null makes isValid report true.
	 */
	@Override
	public List<ValidationMessage> getValidations() {
		return null;
	}

	@Override
	public LabelPosition getLabelPosition() {
		return LabelPositions.LEGACY_DEFAULT;
	}

	@Override
	public String getCustomStyle() {
		return null;
	}
}
