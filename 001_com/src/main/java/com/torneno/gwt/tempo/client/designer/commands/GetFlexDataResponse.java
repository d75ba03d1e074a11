/*
 * Wraps the JSON reply of a flexible-data request as a DataPage of FlexibleDataObject rows. The
 * top-level object is viewed in place as a JavaScript overlay, and the range and the row list are
 * built on first request and then cached. Each row takes its identifier from the identifiers array
 * when that array is present, plus one value per listed field. Those values are read column-wise
 * from an array stored under each field's name.
 */
package com.torneno.gwt.tempo.client.designer.commands;

import com.torneno.gwt.command.client.Response;
import com.torneno.gwt.tempo.client.commands.DataPage;
import com.torneno.gwt.tempo.client.designer.FlexibleDataObject;
import com.google.common.base.Preconditions;
import com.google.common.collect.ImmutableList;
import com.google.gwt.core.client.JavaScriptObject;
import com.google.gwt.core.client.JsArrayMixed;
import com.google.gwt.core.client.JsArrayString;
import com.google.gwt.json.client.JSONValue;
import com.google.gwt.view.client.Range;

import java.util.List;

public class GetFlexDataResponse implements Response {

  private final DataPage<FlexibleDataObject> data;

  public GetFlexDataResponse(JSONValue json, boolean isIdentifierNumeric) {
    Preconditions.checkNotNull(json);
    data = new FlexDataPageImpl(json, isIdentifierNumeric);
  }

  public DataPage<FlexibleDataObject> getFlexDataPage() {
    return data;
  }

  private static class FlexDataPageImpl implements DataPage<FlexibleDataObject> {
    private final FlexDataPageJso pageJso;
    private Range range;
    private ImmutableList<FlexibleDataObject> flexData;
    private final boolean isIdentifierNumeric;

    public FlexDataPageImpl(JSONValue json, boolean isIdentifierNumeric) {
      // isObject() returns null for a reply that is not an object, such as an array, so this line
      // then throws NullPointerException.
      pageJso = (FlexDataPageJso)json.isObject().getJavaScriptObject().cast();
      this.isIdentifierNumeric = isIdentifierNumeric;
    }

    @Override
    public Range getRange() {
      // Built once from gw_startIndex and gw_batchSize; for example, a start of 40 and a batch of
      // 20 gives rows 40 through 59.
      if (range == null) {
        range = new Range(pageJso.getStartIndex(), pageJso.getBatchSize());
      }
      return range;
    }

    @Override
    public int getTotalCount() {
      return pageJso.getTotalCount();
    }

    @Override
    public List<FlexibleDataObject> getFlexData() {
      if (flexData == null) {
        ImmutableList.Builder<FlexibleDataObject> builder = ImmutableList.builder();

        JsArrayMixed identifiers = pageJso.getIdentifiers();
        JsArrayString fields = pageJso.getFields();

        for (int i = 0; i < pageJso.getItemCount(); i++) {
          // Without an identifiers array, each row is built with the no-argument constructor.
          FlexibleDataObject obj = (identifiers != null) ?
              new FlexibleDataObject(getIdentifierAt(identifiers, i)) : new FlexibleDataObject();

          // The fields property must be present; if it is missing, fields is null and the call to
          // length() fails.
          for (int j = 0; j < fields.length(); j++) {
            // Values are stored column-wise: for fields ["name"] and item 2, this reads
            // this["name"][2].
            obj.put(fields.get(j), pageJso.getFieldValue(fields.get(j), i));
          }

          builder.add(obj);
        }

        flexData = builder.build();
      }
      return flexData;
    }

    private Object getIdentifierAt(JsArrayMixed identifiers, int index) {
      // A numeric id arrives as a JavaScript double and is cast to long, which drops any fraction;
      // for example, 7.9 becomes 7.
      return isIdentifierNumeric ? (long)identifiers.getNumber(index) : identifiers.getString(index);
    }

    private static class FlexDataPageJso extends JavaScriptObject {

      protected FlexDataPageJso() {}

      public final native int getStartIndex() /*-{
        return this.gw_startIndex;
      }-*/;

      public final native int getBatchSize() /*-{
        return this.gw_batchSize;
      }-*/;

      public final native int getTotalCount() /*-{
        return this.gw_totalCount;
      }-*/;

      public final native JsArrayMixed getIdentifiers() /*-{
        return this.identifiers;
      }-*/;

      public final native JsArrayString getFields() /*-{
        return this.fields;
      }-*/;

      public final native String getFieldValue(String fieldName, int itemIndex) /*-{
        return this[fieldName][itemIndex];
      }-*/;

      public final native int getItemCount() /*-{
        return this.itemCount;
      }-*/;
    }
  }
}
