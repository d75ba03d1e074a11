/*
 * Presents a legacy date-time field's JSON configuration as a date-time field through an overlay.
 * getValue joins the separate date and time default strings, parses them with the M/d/yy h:mm a
 * pattern, and shifts the result so that the timestamp's UTC reading equals the wall-clock text.
 */
package com.torneno.gwt.tempo.client.designer;

import com.torneno.type.cdt.DateTimeFieldLike;
import com.torneno.uidesigner.conf.HasType;
import com.google.common.base.CharMatcher;
import com.google.common.base.Joiner;
import com.google.common.base.Strings;
import com.google.gwt.core.client.JavaScriptObject;
import com.google.gwt.i18n.shared.DateTimeFormat;
import com.google.gwt.i18n.shared.DefaultDateTimeFormatInfo;
import com.google.gwt.json.client.JSONObject;

import java.sql.Timestamp;
import java.util.Date;
import java.util.List;

public class LegacyJsonDateTimeField extends AbstractLegacyComponentConfiguration implements DateTimeFieldLike<Timestamp>, HasType {

  // When the date is serialized it uses this format
  private static final DateTimeFormat SERIALIZATION_FORMAT = new DateTimeFormat("M/d/yy h:mm a", new DefaultDateTimeFormatInfo()) {};

  private final LegacyJsonDateTimeField.DateTimeFieldJso configJso;

  public LegacyJsonDateTimeField(JSONObject config) {
    this.configJso = config.getJavaScriptObject().cast();
  }

  public String getType() {
    return this.configJso.getType();
  }

  /**
   * Returns null unless both date and time are present and the joined text is not blank. A missing
   * defaultValue object is treated the same as a missing string.
   */
  @Override
  public Timestamp getValue() {
    DateTimeFieldJso.DateTimeValueJso defaultValue = this.configJso.getDefaultValue();
    String defaultValueStr = null == defaultValue ? null : defaultValue.getDateTime();

    if (CharMatcher.whitespace().matchesAllOf(Strings.nullToEmpty(defaultValueStr))) {
      return null;
    }

    // Text that does not match the pattern makes DateTimeFormat.parse throw
    // IllegalArgumentException, which propagates to the caller.
    Date date = SERIALIZATION_FORMAT.parse(defaultValueStr);
    // getTimezoneOffset is in minutes, UTC minus local, so in a zone five hours behind UTC it is
    // 300. There, 1:30 PM parsed locally is 18:30 UTC, and subtracting 300 × 60 × 1000 ms gives
    // 13:30 UTC.
    return new Timestamp(date.getTime() - (date.getTimezoneOffset() * 60 * 1000));
  }

  public List<String> getSaveInto() {
    return this.configJso.getSaveInto();
  }

  @Override
  public String getInstructions() {
    return this.configJso.getInstructions();
  }

  @Override
  public String getLabel() {
    return this.configJso.getLabel();
  }

  @Override
  public boolean isRequired() {
    return this.configJso.isRequired();
  }

  @Override
  public boolean isReadOnly() {
    return this.configJso.isReadOnly();
  }

  @Override
  public boolean isDisabled() {
    return this.configJso.isDisabled();
  }

  /**
   * Overlay for the date-time JSON; defaultValue is a nested object with separate date and time
   * strings.
   */
  public static class DateTimeFieldJso extends LegacyValuedComponentConfigurationSupportJso {
    protected DateTimeFieldJso() {

    }

    // "defaultValue": {
    // // Date and time strings with no offset or timezone
    // "date": "12/18/14",
    // "time": "1:30 PM"
    // },
    public final native DateTimeValueJso getDefaultValue() /*-{
      return this.defaultValue;
    }-*/;

    // "instructions": "DateTime Field",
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
     * The serialized default date and time
     */
    private static class DateTimeValueJso extends JavaScriptObject {
      protected DateTimeValueJso() {
      }

      /**
       * Joins the date and time parts with a single space to match the serialization pattern. If
       * either part is null the result is null, so a date without a time gives no default.
       */
      public final String getDateTime() {
        if (null != getDate() && null != getTime()) {
          return Joiner.on(' ').join(getDate(), getTime());
        }
        return null;
      }

      public final native String getTime() /*-{
        return this.time;
      }-*/;

      public final native String getDate() /*-{
        return this.date;
      }-*/;
    }
  }
}
