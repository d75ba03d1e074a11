/*
 * Reads an integer field from its JSON config. The parent number-field class reads the shared
 * settings, and this class casts the same object to its own overlay to reach the raw value text
 * and the save targets. The value is parsed to a Long on every call and never cached.
 */
package com.torneno.gwt.tempo.client.designer;

import com.torneno.type.cdt.IntegerFieldLike;
import com.google.gwt.json.client.JSONObject;

import java.util.List;

/**
 * Representation of an integer field.
 */
public class LegacyJsonIntegerField extends LegacyJsonNumberField implements IntegerFieldLike {

  private IntegerFieldJso numberFieldJso;

  public LegacyJsonIntegerField(JSONObject config) {
    super(config);
    numberFieldJso = config.getJavaScriptObject().cast();
  }

  @Override
  public Long getValue() {
    String stringValue = numberFieldJso.getValue();
    // Absent or whitespace-only text means no value, so null is returned before any parsing.
    if (stringValue == null || stringValue.trim().isEmpty()) {
      return null;
    }
    try {
      // The text is not trimmed here, so "42" gives 42, while " 42", "4.5" or digits past the Long
      // range throw and yield null.
      return Long.parseLong(stringValue);
    } catch (Exception e) {
      return null;
    }
  }

  public List<String> getSaveInto() {
    return numberFieldJso.getSaveInto();
  }

  private static class IntegerFieldJso extends LegacyValuedComponentConfigurationSupportJso {

    protected IntegerFieldJso() {}

    public final native String getValue() /*-{
      return this.value;
    }-*/;

  }

  public String getPlaceholder() {
    return "";
  }
}
