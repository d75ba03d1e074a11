/*
 * Presents a legacy date field's JSON configuration as a date field, reading its properties
 * through an overlay. The only conversion is in getValue, which turns the M/d/yy default date
 * string into a java.sql.Date after stripping the local offset that parsing adds. Alignment is
 * always the default.
 */
package com.torneno.gwt.tempo.client.designer;

import com.torneno.core.expr.portable.cdt.Align;
import com.torneno.gwt.globalization.DateTimeConverter;
import com.torneno.type.cdt.DateFieldLike;
import com.torneno.uidesigner.conf.HasType;
import com.google.common.base.CharMatcher;
import com.google.common.base.Strings;
import com.google.gwt.core.client.JavaScriptObject;
import com.google.gwt.i18n.shared.DateTimeFormat;
import com.google.gwt.json.client.JSONObject;

import java.sql.Date;
import java.util.List;

public class LegacyJsonDateField extends AbstractLegacyComponentConfiguration implements DateFieldLike<Date>, HasType {

  // When the date is serialized it uses this format
  private static final DateTimeFormat SERIALIZATION_FORMAT = DateTimeFormat.getFormat("M/d/yy");

  private final DateFieldJso dateFieldJso;

  public LegacyJsonDateField(JSONObject config) {
    this.dateFieldJso = config.getJavaScriptObject().cast();
  }

  public String getType() {
    return this.dateFieldJso.getType();
  }

  /**
   * A missing defaultValue object, and a null, empty or all-whitespace date string, each return
   * null, so only non-blank text reaches the parser, where it is read as local midnight of that
   * day.
   */
  @Override
  public Date getValue() {
    DateFieldJso.DateValueJso defaultValue = this.dateFieldJso.getDefaultValue();
    if (null == defaultValue) {
      return null;
    }

    String defaultValueStr = defaultValue.getDate();

    if (CharMatcher.whitespace().matchesAllOf(Strings.nullToEmpty(defaultValueStr))) {
      return null;
    }

    // DateTimeFormat.parse throws IllegalArgumentException for text that does not match M/d/yy, so
    // a malformed default fails here rather than returning null.
    java.util.Date osValue = SERIALIZATION_FORMAT.parse(defaultValueStr);

    // The parsed date carries the local offset; remove it before converting
    return DateTimeConverter.getDate(DateTimeConverter.removeOSOffset(osValue));
  }

  /**
   * Legacy date fields carry no alignment setting, so the value is fixed.
   */
  @Override
  public Align getAlign() {
    return Align.DEFAULT;
  }

  public List<String> getSaveInto() {
    return this.dateFieldJso.getSaveInto();
  }

  @Override
  public String getInstructions() {
    return this.dateFieldJso.getInstructions();
  }

  @Override
  public String getLabel() {
    return this.dateFieldJso.getLabel();
  }

  @Override
  public boolean isRequired() {
    return this.dateFieldJso.isRequired();
  }

  @Override
  public boolean isReadOnly() {
    // isReadOnly and isDisabled read separate JSON flags and pass them through unchanged.
    return this.dateFieldJso.isReadOnly();
  }

  @Override
  public boolean isDisabled() {
    return this.dateFieldJso.isDisabled();
  }

  /**
   * Overlay for the date field JSON; defaultValue is a nested object whose date property holds the
   * serialized string.
   */
  private static class DateFieldJso extends LegacyValuedComponentConfigurationSupportJso {
    protected DateFieldJso() {

    }

    // "defaultValue": {
    // // The date is a M/d/yy string with no offset or timezone
    // "date": "12/18/14"
    // },
    public final native DateValueJso getDefaultValue() /*-{
      return this.defaultValue;
    }-*/;

    // "instructions": "Date Field",
    public final native String getInstructions() /*-{
      return this.instructions;
    }-*/;

    // "label": "My Label",
    public final native String getLabel() /*-{
      return this.label;
    }-*/;

    public final native boolean isRequired() /*-{
      return this.required;
    }-*/;

    // "readOnly" false
    public final native boolean isReadOnly() /*-{
      return this.readOnly;
    }-*/;

    // "disabled" false
    public final native boolean isDisabled() /*-{
      return this.disabled;
    }-*/;

    /**
     * The serialized default date
     */
    private static class DateValueJso extends JavaScriptObject {
      protected DateValueJso() {
      }

      public final native String getDate() /*-{
      return this.date;
    }-*/;
    }
  }
}
