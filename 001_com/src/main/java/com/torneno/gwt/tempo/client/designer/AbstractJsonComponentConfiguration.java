/*
 * Adapts a GWT JSONObject configuration to the Component, HasValue and HasValidations contracts.
 * getForeignAttributes builds an immutable QName map from a fixed set of known attribute names
 * plus any string keys a subclass lists. If there is no config or no id key, it falls back to a
 * one-entry map with a generated id. getValidations reads the "validations" array into
 * ValidationMessage objects, and isValid reports false as soon as any of them has a non-empty
 * message. Two helpers turn JSON values into typed values using the datatype provider from
 * DynamicUiSettings.
 */
package com.torneno.gwt.tempo.client.designer;

import com.torneno.sailapp.common.SailApplicationConstants;
import com.torneno.suiteapi.type.TypedValue;
import com.torneno.type.ExtendedDataTypeProvider;
import com.torneno.type.cdt.HasValidations;
import com.torneno.type.cdt.HasValue;
import com.torneno.type.cdt.ValidationMessage;
import com.torneno.type.config.xsd.XmlSchemaTypeMappings;
import com.torneno.type.json.JsonContext;
import com.torneno.type.json.JsonConverter;
import com.torneno.uidesigner.conf.Component;
import com.torneno.uidesigner.conf.HoverPanelConstants;
import com.google.common.base.Preconditions;
import com.google.common.base.Strings;
import com.google.common.collect.ImmutableMap;
import com.google.common.collect.Lists;
import com.google.common.collect.Maps;
import com.google.gwt.core.client.GWT;
import com.google.gwt.core.client.JavaScriptObject;
import com.google.gwt.json.client.JSONArray;
import com.google.gwt.json.client.JSONObject;
import com.google.gwt.json.client.JSONString;
import com.google.gwt.json.client.JSONValue;

import java.util.Collections;
import java.util.List;
import java.util.Map;
import java.util.logging.Level;
import java.util.logging.Logger;

import javax.xml.namespace.QName;

/**
 * Provides some implementation of {@link Component} for those implementation of {@link Component} that are represented
 * in JSON.
 */
public abstract class AbstractJsonComponentConfiguration implements Component, HasValue, HasValidations {
	/**
	 * The constructor stores this reference as given, and every accessor reads from it, so later
	 * changes to the object show in later results.
	 */
	private final transient JSONObject config;
	private static final Logger LOG = Logger.getLogger(AbstractJsonComponentConfiguration.class.getName());

	/** Style attribute. */
	static final QName STYLE = QName.valueOf("style");
	/** Auto-width attribute. */
	static final QName AUTO_WIDTH = QName.valueOf("autoSizeColumnWidths");

	/**
	 * Constructs a new {@link AbstractJsonComponentConfiguration} with a {@link JSONObject} configuration.
	 *
	 * @param config The {@link JSONObject} to base this new JavaScript component on.
	 */
	protected AbstractJsonComponentConfiguration(JSONObject config) {
		this.config = config;
	}

	/**
	 * @return The JSON configuration used to initialize this Component.
	 */
	protected JSONObject getConfiguration() {
		return config;
	}

	@Override
	public Map<QName, String> getForeignAttributes() {
		// The fallback id includes the current time in milliseconds, so calls made at different
		// times give different ids; this map holds only the id.
		if (config == null || config.containsKey(String.valueOf(ATTR_ID)) == false) {
			// Fall back to a generated id.
			return Collections.singletonMap(ATTR_ID, "AbstractJsonComponentConfiguration" + System.currentTimeMillis());
		}

		try {
			String[] stringAttributeKeys = getStringAttributeKeys();
			Preconditions.checkArgument(config.containsKey(String.valueOf(ATTR_ID)),
							"The component does not contain an id! All elements need to have a non-empty, unique id. Config class: " + getClass().getName());
			Map<QName, String> attributes = Maps.newHashMap();
			// Each known attribute is added only when its key is present; the JSON key is the
			// QName's string form.
			putIfNotNull(attributes, ATTR_ID);
			putIfNotNull(attributes, DIRTY_FLAG);
			putIfNotNull(attributes, STYLE);
			putIfNotNull(attributes, AUTO_WIDTH);
			putIfNotNull(attributes, Component.RENDERING_MODE_QNAME);
			putIfNotNull(attributes, Component.MODAL_STYLE_QNAME);

			putIfNotNull(attributes, HoverPanelConstants.X_POSITION_QNAME);
			putIfNotNull(attributes, HoverPanelConstants.Y_POSITION_QNAME);
			putIfNotNull(attributes, HoverPanelConstants.WIDTH_QNAME);
			putIfNotNull(attributes, HoverPanelConstants.HEIGHT_QNAME);
			putIfNotNull(attributes, HoverPanelConstants.PANEL_POSITION_QNAME);
			putIfNotNull(attributes, HoverPanelConstants.ARROW_POSITION_QNAME);
			putIfNotNull(attributes, SailApplicationConstants.SASA_URL_QNAME);

			// Subclass keys contribute string values only; a key whose value is missing or is not
			// a JSON string is skipped.
			for (String key : stringAttributeKeys) {
				JSONValue value = getConfiguration().get(key);

				// We need to explicitly check for null or else we throw a NullPointerException
				if (value != null && value.isString() != null) {
					attributes.put(QName.valueOf(key), value.isString().stringValue());
				}
			}

			return ImmutableMap.copyOf(attributes);
		} catch (RuntimeException e) {
			LOG.log(Level.SEVERE, "Unable to get the component id for component with configuration: " + config);
			throw e;
		}
	}

	@Override
	public String getCustomStyle() {
		return null;
	}

	/**
	 * Returns the list of String attributes whose foreign QName is the same as the JSON key.
	 *
	 * @return The attribute keys.
	 */
	protected String[] getStringAttributeKeys() {
		// Empty by default, so only the fixed attributes are read unless a subclass overrides
		// this.
		return new String[] {};
	}

	/**
	 * Converts {@code jso} into a {@link TypedValue}.
	 *
	 * @param jso The possibly null {@link JavaScriptObject}.
	 * @return The possibly null {@link TypedValue}.
	 */
	protected TypedValue toTypedValue(JavaScriptObject jso) {
		if (jso == null) {
			return null;
		}

		ExtendedDataTypeProvider datatypeProvider = DynamicUiSettings.getSingleton().getDatatypeProvider();
		// Wraps the native object as a JSONObject and converts it with a context built on the
		// current datatype provider.
		return JsonConverter.fromJsonObject(new JSONObject(jso), new JsonContext(datatypeProvider));
	}
	
	protected <T> T toTalsatraValue(Long expectedDatatypeId, JSONValue value) {
		if (value == null) {
			return null;
		}
		
		// Maps the datatype id to its XML Schema built-in type; an id with no such type is logged
		// and yields null instead of a value.
		QName xsdBuiltinType = XmlSchemaTypeMappings.getXsType(expectedDatatypeId);
		if (xsdBuiltinType == null) {
			LOG.log(Level.SEVERE, "Not a XSD built-in type: "+expectedDatatypeId);
			return null;
		}
		
		// Builds a typed-value JSON object with the type's local name under "#t" and the raw value
		// under "#v", so the shared JsonConverter can parse it like any other typed value.
		JSONObject o = new JSONObject();
		o.put("#t", new JSONString(xsdBuiltinType.getLocalPart()));
		o.put("#v", value);

		ExtendedDataTypeProvider datatypeProvider = DynamicUiSettings.getSingleton().getDatatypeProvider();
		TypedValue tv = JsonConverter.fromJsonObject(o, new JsonContext(datatypeProvider));
		// The cast is unchecked, so the caller's T must match the runtime type of the converted
		// value.
		return (T) tv.getValue();
	}

	/**
	 * A null validation list counts as valid; otherwise any entry with a non-empty message makes
	 * the component invalid, and entries with a null or empty message are ignored.
	 */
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

	@Override
	public final List<ValidationMessage> getValidations() {
		// Outside a GWT client, e.g. when running on a plain JVM, an empty list is returned
		// without reading the config.
		if (GWT.isClient() == false) {
			return Collections.emptyList();
		}
		JSONValue o = config.get("validations");
		JSONArray jsonValidationConfigs = o == null ? null : o.isArray();

		// Returns null, not an empty list, when the key is missing or its value is not an array;
		// isValid treats this as valid.
		if (jsonValidationConfigs == null) {
			return null;
		}

		int count = jsonValidationConfigs.size();
		List<ValidationMessage> validations = Lists.newArrayListWithExpectedSize(count);
		for (int i = 0; i < count; i++) {
			// Each array element is read as an object with a string "message" entry.
			validations.add(validationMessage(jsonValidationConfigs.get(i).isObject()));
		}
		return validations;
	}

	private ValidationMessage validationMessage(JSONObject config) {
		return validationMessage(config.get("message").isString().stringValue());
	}

	private ValidationMessage validationMessage(String message) {
		ValidationMessage validation = new ValidationMessage(datatypeProvider());
		validation.setMessage(message);
		return validation;
	}

	private ExtendedDataTypeProvider datatypeProvider() {
		return DynamicUiSettings.getSingleton().getDatatypeProvider();
	}

	/**
	 * @return null.
	 */
	@Override
	public Object getValue() {
		return null;
	}

	/**
	 * The QName's string form is used as the JSON key, and a present value is stored as its string
	 * contents.
	 */
	private void putIfNotNull(Map<QName, String> attributes, QName attrId) {
		if (config.get(String.valueOf(attrId)) != null) {
			attributes.put(attrId, config.get(String.valueOf(attrId)).isString().stringValue());
		}
	}
}
