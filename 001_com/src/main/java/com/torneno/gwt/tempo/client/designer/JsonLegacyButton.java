/*
 * Button configuration backed by one JSON object that is read two ways. The constructor casts the
 * object to the ButtonJso overlay and also converts it into a typed-value facade. Label, saveInto,
 * value, action, confirmation message and style come from the facade, while the confirmation flag
 * comes from the overlay.
 */
package com.torneno.gwt.tempo.client.designer;

import com.torneno.gwt.ui.GWTSystem;
import com.torneno.suiteapi.type.TypedValue;
import com.torneno.type.ExtendedDataTypeProvider;
import com.torneno.type.json.JsonContext;
import com.torneno.type.json.JsonConverter;
import com.torneno.type.value.Facade;
import com.torneno.type.value.TvFacade;
import com.torneno.uidesigner.conf.ButtonStyling;
import com.torneno.uidesigner.conf.LegacyButton;
import com.google.common.base.Strings;
import com.google.gwt.core.client.JavaScriptObject;
import com.google.gwt.json.client.JSONObject;

import java.util.Arrays;
import java.util.List;

/**
 * A JSON-backed button.
 *
 */
public class JsonLegacyButton extends AbstractJsonComponentConfiguration implements LegacyButton {
	/**
	 * Facade over the whole converted configuration; each getter reads one named key from it.
	 */
	private final Facade<TypedValue> uiConfig;
	private ButtonJso buttonJso;

	public JsonLegacyButton(JSONObject config) {
		super(config);
		buttonJso = (ButtonJso) config.getJavaScriptObject().cast();

		ExtendedDataTypeProvider dtProvider = GWTSystem.get().getDatatypeProvider();
	    final TypedValue tv = JsonConverter.fromJsonObject(config, new JsonContext(dtProvider));

	    this.uiConfig = TvFacade.create(tv, dtProvider);
	}

	@Override
	public String getLabel() {
		return uiConfig.get("label").value();
	}

	@Override
	public List<String> getSaveInto() {
		// Wraps the String[] value in a fixed-size list backed by that array.
		return Arrays.asList(uiConfig.get("saveInto").<String[]> value());
	}

	@Override
	public TypedValue getValue() {
		return uiConfig.<TypedValue> get("value").wrapped();
	}

	@Override
	public TypedValue getAction() {
		return uiConfig.get("action").<TypedValue> get().wrapped();
	}

	@Override
	public boolean isConfirmationRequired() {
		// True only when the raw confirmMessage is non-null and non-empty, so an empty string
		// counts as no confirmation.
		return buttonJso.isConfirmationRequired();
	}

	@Override
	public String getConfirmMessage() {
		return uiConfig.get("confirmMessage").value();
	}

	@Override
	public ButtonStyling getStyle() {
		// Any failure, such as a missing style that comes back null or a name that is not a
		// ButtonStyling constant, falls back to NONE_SPECIFIED instead of throwing.
		try {
			return ButtonStyling.valueOf(uiConfig.<String> get("style").value());
		} catch (Exception e) {
			return ButtonStyling.NONE_SPECIFIED;
		}
	}

	/**
	 * JavaScript overlay read directly off the configuration object; of its methods, only
	 * isConfirmationRequired is called by the outer class.
	 */
	private static class ButtonJso extends ComponentConfigurationSupportJso {
		protected ButtonJso() {
		}

		public final native String getLabel() /*-{
			return this.label;
		}-*/;

		public final boolean isConfirmationRequired() {
			return !Strings.isNullOrEmpty(getConfirmMessage());
		}

		public final native String getConfirmMessage() /*-{
			return this.confirmMessage;
		}-*/;

		public final native String getSaveInto() /*-{
			return this.saveInto;
		}-*/;

		public final native JavaScriptObject getValue() /*-{
			return this.value;
		}-*/;
	}
}
