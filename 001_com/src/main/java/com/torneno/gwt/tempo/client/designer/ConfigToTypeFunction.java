package com.torneno.gwt.tempo.client.designer;

import com.torneno.type.cdt.FloatingPointField;
import com.torneno.type.cdt.IntegerField;
import com.google.common.base.Function;
import com.google.gwt.json.client.JSONObject;

/**
 * Various function that take a JSON configuration and return the appropriate
 * concrete {@link Component} {@link Class} for use when loading.
 */
interface ConfigToTypeFunction extends Function<JSONObject, Class<?>> {

  /**
   * Always return the same type, immutably.
   */
  public static class ConfigToSingleTypeFunction implements ConfigToTypeFunction {

    private final Class<?> type;

    ConfigToSingleTypeFunction(Class<?> type) {
      this.type = type;
    }

    @Override
    public Class<?> apply(JSONObject json) {
      return type;
    }

  }

  /**
   * Determines the DUI class based on the subtype of the date field.
   */
  public static class DateConfigToTypeFunction implements ConfigToTypeFunction {

    @Override
    public Class<?> apply(JSONObject config) {
      // Throws if "subType" is missing or not a JSON string.
      DateSubtype subtype = DateSubtype.toSubtype(config.get("subType").isString().stringValue());
      return subtype.getConfigClass();
    }

  }

  /**
   * Determines the DUI class based on the subtype of the numeric fields.
   */
  public static class NumberConfigToTypeFunction implements ConfigToTypeFunction {

    @Override
    public Class<?> apply(JSONObject config) {
      final String subType = config.get("subType").isString().stringValue();
      // Any subtype other than exactly "integer", including unknown values, maps to
      // FloatingPointField.
      if ("integer".equals(subType)) {
        return IntegerField.class;
      }

      return FloatingPointField.class;
    }

  }
}
