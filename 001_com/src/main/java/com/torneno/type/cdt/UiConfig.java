/*
 * Backs UiConfigLike with a UiConfig data-type value, reading each property by field name through
 * the inherited typed, list, model and string helpers. The ui and redirect fields come back as
 * plain Object, matching the Object type argument of the interface.
 */
package com.torneno.type.cdt;

import com.torneno.suiteapi.type.TypedValue;
import java.util.List;

import com.torneno.type.ExtendedDataTypeProvider;
import com.torneno.type.IsTypedValue;

public class UiConfig extends AbstractCdt implements UiConfigLike<Object> {
  public UiConfig(IsTypedValue value, ExtendedDataTypeProvider provider) {
    super(value, provider);
  }

  public UiConfig(ExtendedDataTypeProvider provider) {
    super(provider, "UiConfig");
  }

  public TypedValue getContext() {
    return typed("context");
  }

  public TypedValue getIdentifier() {
    return typed("identifier");
  }

  public List<LinkLike> getLinks() {
    return list("links");
  }

  public Object getRedirect() {
    return model("redirect");
  }

  public List<Object> getTriggers() {
    return list("triggers");
  }

  public Object getUi() {
    return model("ui");
  }

  public String getUuid() {
    return string("uuid");
  }
}
