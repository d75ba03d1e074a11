package com.torneno.gwt.tempo.client.designer;

import com.torneno.suiteapi.type.TypedValue;
import com.torneno.type.TalsatraTypeLong;
import com.google.common.collect.Lists;
import com.google.gwt.core.client.JsArrayMixed;
import com.google.gwt.json.client.JSONObject;

import java.util.List;

/**
 * Wrapper for a JSON grid configuration object.
 *
 *
 */
public class LegacyJsonGridField extends LegacyJsonDataGridField implements com.torneno.uidesigner.conf.LegacyGridField {
  private final ReadOnlyGridFieldJso readOnlyGridConfigJso;

  public LegacyJsonGridField(JSONComponentConfigurationFactory fact, JSONObject config) {
    super(fact, config);
    readOnlyGridConfigJso = (ReadOnlyGridFieldJso) config.getJavaScriptObject().cast();
  }

  @Override
  public TypedValue getValue() {
    // Holds selected row identifiers, numeric or string depending on isIdentifierNumeric; a
    // missing array throws on length().
    JsArrayMixed defaultValue = readOnlyGridConfigJso.getDefaultValue();

    // If the grid is a multi-select grid, return a List, else the primitive value
    if (isMultiple()) {
      // If there are no values, we return either a list of integers or a list of strings.
      if (defaultValue.length() == 0) {
        // An empty multi-select still returns a typed empty list, so the list type is kept for
        // saving.
        if (isIdentifierNumeric()) {
          return new TypedValue(TalsatraTypeLong.LIST_OF_INTEGER, new Long[0]);
        } else {
          return new TypedValue(TalsatraTypeLong.LIST_OF_STRING, new String[0]);
        }
      }

      List<Object> value = Lists.newArrayListWithCapacity(defaultValue.length());
      for (int i = 0; i < defaultValue.length(); i++) {
        if (isIdentifierNumeric()) {
          // Numeric ids are JS doubles truncated to long, for example 3.0 becomes 3.
          value.add((long) defaultValue.getNumber(i));
        } else {
          value.add(defaultValue.getString(i));
        }
      }
      if (isIdentifierNumeric()) {
        return new TypedValue(TalsatraTypeLong.LIST_OF_INTEGER, value.toArray(new Long[0]));
      } else {
        return new TypedValue(TalsatraTypeLong.LIST_OF_STRING, value.toArray(new String[0]));
      }
    }

    // Some grids can be set to non-multi-select. In this case the expectation
    // is for there only to be one value returned for the non-multi-select value
    return defaultValue.length() > 0 ?
        (isIdentifierNumeric() ? new TypedValue(TalsatraTypeLong.INTEGER,(long)defaultValue.getNumber(0)) :
            new TypedValue(TalsatraTypeLong.STRING,defaultValue.getString(0))) : null;
  }

  public List<String> getSaveInto() {
    return readOnlyGridConfigJso.getSaveInto();
  }

  private static class ReadOnlyGridFieldJso extends LegacyValuedComponentConfigurationSupportJso {

    protected ReadOnlyGridFieldJso() {
    }

    public final native JsArrayMixed getDefaultValue()/*-{
      return this.defaultValue;
    }-*/;
  }
}
