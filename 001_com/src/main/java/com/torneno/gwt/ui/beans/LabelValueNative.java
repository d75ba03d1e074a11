/*
 * Turns a JSON array of element nodes, each with name, attributes and children, into a LabelValue.
 * The first node counts as the label only if its name is "label"; the remaining nodes become
 * values whose Java type is chosen from the suffix of their xsi:type attribute. asLabelValue
 * catches any parsing failure and logs it, so the caller always gets an object back, possibly with
 * only some parts filled.
 */
package com.torneno.gwt.ui.beans;

import com.torneno.gwt.ui.JavaScriptObjectSupport;
import com.torneno.type.system.LabelValue;
import com.google.gwt.json.client.JSONArray;
import com.google.gwt.safehtml.shared.SafeHtmlUtils;

import java.util.ArrayList;
import java.util.List;
import java.util.logging.Level;
import java.util.logging.Logger;

/**
 * Builds LabelValue objects from a LabelValue in its newSuiteApi XML form.
 * The form itself looks like the following:
 * <LabelValue>
 *  [<label attributes "xsi:nil="true"/>]
 *  <value format="PLAIN" xsi:type="string" attributes>
 *  <value>
 *  <value format="PLAIN" xsi:type="time">
 *    <value>19:10:00.000-04:00</value>
 *  </value>
 *  <value format="PLAIN" xsi:type="int">
 *    <value>100</value>
 *  </value>
 * </LabelValue>
 * 
  */
public class LabelValueNative {

  private static final Logger LOG = Logger.getLogger(LabelValueNative.class.getName());

  private final boolean hasLabel;
  private final JSONArray elements;

  public LabelValueNative(JSONArray elements) {
    this.elements = elements;
    // Decided once here; an empty array means no label, and the first node must carry a string
    // name or this constructor throws.
    this.hasLabel = elements.size() > 0
      && elements.get(0).isObject().get("name").isString().stringValue().equals("label");
  }

  public final LabelValue asLabelValue() {
    LabelValue lv = new LabelValue();

    // The label is set before the values, so if value parsing fails the returned object keeps its
    // label but has no values set.
    try {
      lv.setLabel(getLabel());
      lv.setValue(getValue());
    } catch (Exception e) {
      LOG.log(Level.WARNING, "Couldn't unmarshall LabelValue object", e);
    }

    return lv;
  }

  /**
   * A label node with no children, or no label node at all, gives an empty string instead of null.
   */
  private final String getLabel() {
    if(hasLabel){
      JSONArray array = elements.get(0).isObject().get("children").isArray();
      if(array.size()>0) {
        return elements.get(0).isObject().get("children").isArray().get(0).isString().stringValue();
      }
      else {
        return "";
      }
    } else {
      return "";
    }
  }

  private final List<Object> getValue() {
    List<Object> values = new ArrayList<Object>();

    // Starts after the label node when one exists, so only value nodes are converted.
    for (int i = (hasLabel
      ? 1
      : 0); i < elements.size(); i++) {
      String value = getValue(i);
      // Only the part after the last colon is used, so "xs:int" and "int" both give "int".
      String[] aux = getType(i).split(":");
      String type = aux[aux.length - 1];
      if (type.equals("string")) {
        if(value==null){
          value = "";
        }
        // String values are HTML-escaped into SafeHtml, with a null value treated as empty.
        values.add(SafeHtmlUtils.fromString(value));
      } else if (type.equals("int")) {
        // A non-numeric text throws NumberFormatException here, which asLabelValue catches, so
        // none of this row's values are set.
        values.add(Long.valueOf(value));
      } else if (type.equals("dateTime")) {
        values.add(JavaScriptObjectSupport.parseDatetime(value, JavaScriptObjectSupport.DATETIME_FORMAT));
      } else if (type.equals("date")) {
        values.add(JavaScriptObjectSupport.parseDate(value));
      } else if (type.equals("time")) {
        values.add(JavaScriptObjectSupport.parseTime(value));        
      } else {
        // unknown type, kept as the raw string
        values.add(value);
      }
    }

    return values;
  }

  private String getType(int n) {
    // Reads attributes, then the "xsi:type" entry as an object, then its "value" string; any
    // missing step throws.
    return elements.get(n).isObject().get("attributes").isObject().get("xsi:type").isObject().get("value").isString().stringValue();
  }

  /**
   * The text of a value node is the first entry of its children array.
   */
  private String getValue(int n) {
    return elements.get(n).isObject().get("children").isArray().get(0).isString().stringValue();
  }
}
