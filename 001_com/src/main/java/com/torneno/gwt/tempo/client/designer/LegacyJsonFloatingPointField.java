package com.torneno.gwt.tempo.client.designer;

import com.torneno.type.cdt.FloatingPointFieldLike;
import com.google.gwt.json.client.JSONObject;

import java.util.List;

/**
 * Wrapper for a JSON floating point (double) field object.
 * Works like a normal field (has value and so on).
 *
 */
public class LegacyJsonFloatingPointField extends LegacyJsonNumberField implements FloatingPointFieldLike {
  private FloatingPointFieldJso numberFieldJso;

  public LegacyJsonFloatingPointField(JSONObject config) {
    super(config);
    // Casts the same config a second time with a narrower overlay so the raw string value can be
    // read.
    this.numberFieldJso = (FloatingPointFieldJso) config.getJavaScriptObject().cast();
  }

  @Override
  public Double getValue() {
    // The value is read as a string and parsed manually, so missing or blank values yield null.
    String stringValue = numberFieldJso.getValue();
    if (stringValue == null || stringValue.trim().isEmpty()) {
      return null;
    }

    try {
      return Double.parseDouble(stringValue);
    } catch (Exception e) {
      // Value is not valid double - return null
      return null;
    }
  }

  public List<String> getSaveInto() {
    return this.numberFieldJso.getSaveInto();
  }

  private static class FloatingPointFieldJso extends LegacyValuedComponentConfigurationSupportJso {

    protected FloatingPointFieldJso() {
    }

    public final native String getValue()/*-{
      return this.value;
    }-*/;
  }

  /**
   * Always empty; no placeholder is read from the config.
   */
  public String getPlaceholder() {
    return "";
  }
}
