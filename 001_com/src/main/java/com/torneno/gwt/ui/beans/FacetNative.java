/*
 * GWT overlay over a facet JSON object that converts it into a TypedValueFacet. asFacet reads the
 * name, the options array, the two omitted-option counts and the exclusive flag through native
 * property accessors, then passes them to the facet builder. Each option is itself an overlay
 * whose asFacetOption does the per-option conversion, so the facet's option order follows the JSON
 * array order.
 */
package com.torneno.gwt.ui.beans;

import com.torneno.common.query.Facet;
import com.torneno.common.query.FacetOption;
import com.torneno.common.query.TypedValueFacet;
import com.torneno.suiteapi.type.TypedValue;
import com.google.common.collect.Lists;
import com.google.gwt.core.client.JavaScriptObject;
import com.google.gwt.core.client.JsArray;

import java.util.List;
import java.util.logging.Logger;

public class FacetNative extends JavaScriptObject {

  private static final Logger LOG = Logger.getLogger(FacetNative.class.getName());

  /**
   * Overlay types may only be obtained by casting an existing JavaScript object, so this
   * constructor is never used to build instances.
   */
  protected FacetNative() {}

  public final Facet<TypedValue> asFacet() {
    String name = getName();
    List<FacetOption<TypedValue>> options = getOptions();
    int numOmittedOptions = getNumOmittedOptions();
    int omittedOptionsDataCount = getOmittedOptionsDataCount();
    boolean isExclusiveOptions = getIsExclusiveOptions();
    return TypedValueFacet.TypedValueFacetBuilder.builder().name(name).options(options).numOmittedOptions(numOmittedOptions)
        .omittedOptionsDataCount(omittedOptionsDataCount).isExclusiveOptions(isExclusiveOptions).build();
  }
  
  /**
   * Converts every element of the options array in index order into a fresh list; an empty array
   * gives an empty list.
   */
  private final List<FacetOption<TypedValue>> getOptions() {
    JsArray<FacetOptionNative> ja = getOptionsNative();
    List<FacetOption<TypedValue>> options = Lists.newArrayList();
    for (int i = 0; i < ja.length(); i++) {
      options.add(ja.get(i).asFacetOption());
    }
    return options;
  }
  
  /**
   * Each reads the facet JSON property of the same name.
   */
  private final native JsArray<FacetOptionNative> getOptionsNative() /*-{
    return this.options;
  }-*/;
  
  private final native String getName() /*-{
    return this.name;
  }-*/;
  
  private final native int getNumOmittedOptions() /*-{
    return this.numOmittedOptions;
  }-*/;
  
  private final native int getOmittedOptionsDataCount() /*-{
    return this.omittedOptionsDataCount;
  }-*/;
  
  private final native boolean getIsExclusiveOptions() /*-{
    return this.isExclusiveOptions;
  }-*/;

}
