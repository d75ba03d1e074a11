/*
 * Base for configuration objects that either wrap an existing typed value or start empty from a
 * data type local name, with GeneratedCdt supplying the field reads and writes.
 */
package com.torneno.type.cdt;

import com.torneno.suiteapi.type.TypedValue;
import com.torneno.type.ExtendedDataTypeProvider;
import com.torneno.type.IsTypedValue;
import com.torneno.type.json.JsonContext;
import com.torneno.type.json.JsonConverter;
import com.google.gwt.json.client.JSONValue;

/**
 * A configuration object that can write itself as "#t" JSON.
 */
public abstract class AbstractCdt extends GeneratedCdt {
  protected AbstractCdt(IsTypedValue value, ExtendedDataTypeProvider provider) {
    super(value, provider);
  }

  protected AbstractCdt(TypedValue tv, ExtendedDataTypeProvider provider) {
    super(tv, provider);
  }

  protected AbstractCdt(ExtendedDataTypeProvider provider, String localName) {
    super(provider, localName);
  }

  /**
   * Builds a new JsonContext from the constructor's provider on every call, then converts the
   * current toTypedValue() with it.
   */
  public JSONValue toJsonObject() {
    return JsonConverter.toJsonObject(toTypedValue(), new JsonContext(provider));
  }
}
