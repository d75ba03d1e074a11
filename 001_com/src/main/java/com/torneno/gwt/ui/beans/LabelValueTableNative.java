/*
 * GWT overlay over a table JSON object whose value property is an array of row objects, converted
 * into a LabelValueTable. Each row's children array is handed to LabelValueNative, and the
 * resulting LabelValues are kept in row order.
 */
package com.torneno.gwt.ui.beans;

import com.torneno.type.system.LabelValue;
import com.torneno.type.system.LabelValueTable;
import com.google.gwt.core.client.JavaScriptObject;
import com.google.gwt.core.client.JsArray;
import com.google.gwt.json.client.JSONArray;
import com.google.gwt.json.client.JSONObject;

import java.util.ArrayList;
import java.util.List;
import java.util.logging.Level;
import java.util.logging.Logger;

/**
 * Builds LabelValueTable objects from a LabelValueTable in its newSuiteApi XML form.
 * The form itself looks like the following:
 * <LabelValueTable>
 *  <LabelValue>...</LabelValue>
 *  <LabelValue>...</LabelValue>
 *  <LabelValue>...</LabelValue>
 * </LabelValueTable>
 * 
 */
public class LabelValueTableNative extends JavaScriptObject {
  
  private static final Logger LOG = Logger.getLogger(LabelValueTableNative.class.getName());
  
  protected LabelValueTableNative() {}

  public final LabelValueTable asLabelValueTable() {
    LabelValueTable lvt = new LabelValueTable();
    
    // Any failure while reading rows is logged and the table is returned with no rows set.
    try {
      lvt.setRows(getRows());
    } catch (Exception e) {
      LOG.log(Level.WARNING, "Couldn't unmarshall LabelValueTable object", e);
    }

    return lvt;
  }

  /**
   * A row whose values fail to parse still becomes a LabelValue, since LabelValueNative catches
   * that itself; a row missing its children array or a named first node throws here and aborts all
   * rows.
   */
  private final List<LabelValue> getRows() {
    JsArray<JavaScriptObject> r = getRowsNative();
    
    List<LabelValue> l = new ArrayList<LabelValue>(r.length());
    
    for(int i=0; i<r.length();i++){
      JSONArray ja = new JSONObject(r.get(i)).get("children").isArray();
      l.add(new LabelValueNative(ja).asLabelValue());
    }
    
    return l;
  }
  
  private final native JsArray<JavaScriptObject> getRowsNative() /*-{
    return this.value;
  }-*/;

}
