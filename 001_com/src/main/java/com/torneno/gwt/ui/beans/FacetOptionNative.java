/*
 * GWT overlay over one facet option JSON object that converts it into a TypedValueFacetOption.
 * asFacetOption reads id, name, applied flag and data count directly, while getFilters turns each
 * raw filter object into a typed Filter. Each filter needs string properties field, operator and
 * valueExpression plus an object value, which is decoded into a typed value with the data type
 * provider from GWTSystem.
 */
package com.torneno.gwt.ui.beans;

import com.torneno.common.query.FacetOption;
import com.torneno.common.query.Filter;
import com.torneno.common.query.FilterOperator;
import com.torneno.common.query.TypedValueFacetOption;
import com.torneno.common.query.TypedValueQuery;
import com.torneno.gwt.ui.GWTSystem;
import com.torneno.suiteapi.type.TypedValue;
import com.torneno.type.json.JsonContext;
import com.torneno.type.json.JsonConverter;
import com.google.common.collect.Lists;
import com.google.gwt.core.client.JavaScriptObject;
import com.google.gwt.core.client.JsArray;
import com.google.gwt.json.client.JSONObject;

import java.util.List;
import java.util.logging.Logger;

public class FacetOptionNative extends JavaScriptObject {

  private static final Logger LOG = Logger.getLogger(FacetOptionNative.class.getName());

  protected FacetOptionNative() {}

  public final FacetOption<TypedValue> asFacetOption() {
    String id = getId();
    String name = getName();
    List<Filter<TypedValue>> filters = getFilters();
    boolean isApplied = getIsApplied();
    int dataCount = getDataCount();
    return new TypedValueFacetOption(id, name, filters, isApplied, dataCount);
  }
  
  /**
   * One JsonContext is built per option and shared by all its filters, so every value is decoded
   * against the same data type provider.
   */
  private final List<Filter<TypedValue>> getFilters() {
    JsArray<JavaScriptObject> f = getFiltersNative();
    List<Filter<TypedValue>> filters = Lists.newArrayList();
    JsonContext ctx = new JsonContext(GWTSystem.get().getDatatypeProvider());
    for (int i = 0; i < f.length(); i++) {
      // Wraps the raw object so its properties can be read as JSON values; a missing key or one of
      // the wrong kind yields null from get or isString and the chained call then throws, which
      // this method does not catch.
      JSONObject jo = new JSONObject(f.get(i));
      JSONObject valueObj = jo.get("value").isObject();
      // The operator string is resolved through FilterOperator.get, and the value object goes
      // through JsonConverter to become the filter's typed value.
      Filter<TypedValue> filter = TypedValueQuery.TypedValueBuilder.FilterOpExpr.newFilter(
        jo.get("field").isString().stringValue(),
        FilterOperator.get(jo.get("operator").isString().stringValue()),
        jo.get("valueExpression").isString().stringValue(),
        JsonConverter.fromJsonObject(valueObj, ctx));
      filters.add(filter);
    }
    return filters;
  }
  
  private final native JsArray<JavaScriptObject> getFiltersNative() /*-{
    return this.filters;
  }-*/;
  
  private final native String getId() /*-{
    return this.id;
  }-*/;
  
  private final native String getName() /*-{
    return this.name;
  }-*/;
  
  private final native boolean getIsApplied() /*-{
    return this.isApplied;
  }-*/;
  
  private final native int getDataCount() /*-{
    return this.dataCount;
  }-*/;

}
