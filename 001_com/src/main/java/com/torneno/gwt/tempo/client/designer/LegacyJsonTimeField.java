/*
 * Exposes a legacy time field's JSON configuration through TimeFieldLike and HasType, reading each
 * property from the wrapped JavaScript object on demand. getValue is the only derived value. It
 * reads the nested defaultValue object and takes its time string. It parses that string with a
 * fixed 12-hour pattern and hands the resulting Date to DateTimeConverter to produce a Time. A
 * null default value or a blank time string yields null without parsing.
 */
package com.torneno.gwt.tempo.client.designer;

import com.torneno.core.expr.portable.cdt.LabelPosition;
import com.torneno.core.expr.portable.cdt.LabelPositions;
import com.torneno.gwt.globalization.DateTimeConverter;
import com.torneno.type.cdt.TimeFieldLike;
import com.torneno.uidesigner.conf.HasType;
import com.google.common.base.CharMatcher;
import com.google.common.base.Strings;
import com.google.gwt.core.client.JavaScriptObject;
import com.google.gwt.i18n.shared.DateTimeFormat;
import com.google.gwt.i18n.shared.DefaultDateTimeFormatInfo;
import com.google.gwt.json.client.JSONObject;

import java.sql.Time;
import java.util.Date;
import java.util.List;

/**
 * Wraps meta-data about a Tempo TimeField
 *
 */
public class LegacyJsonTimeField extends AbstractFieldLayoutJsonComponentConfiguration implements TimeFieldLike, HasType {
  private final TimeFieldJso timeFieldJso;
  /**
   * Pattern for strings such as "2:30 PM". The anonymous subclass reaches DateTimeFormat's
   * protected constructor, and DefaultDateTimeFormatInfo supplies the AM/PM markers regardless of
   * the user's locale.
   */
  private static final DateTimeFormat SERIALIZATION_FORMAT = new DateTimeFormat("h:mm a", new DefaultDateTimeFormatInfo()) {};

  public LegacyJsonTimeField(final JSONObject config) {
    super(config);

    this.timeFieldJso = (TimeFieldJso) config.getJavaScriptObject().cast();
  }

  @Override
  public LabelPosition getLabelPosition() {
    return LabelPositions.LEGACY_DEFAULT;
  }

  public String getType() {
    return timeFieldJso.getType();
  }

  @Override
  public Time getValue() {
    final TimeFieldJso.DateValueJso defaultValue = timeFieldJso.getDefaultValue();
    if (null == defaultValue) {
      return null;
    } else {
      final String defaultValueStr = defaultValue.getTime();
      // Null, empty or whitespace-only strings such as "  " return null rather than reaching the
      // parser.
      if (CharMatcher.whitespace().matchesAllOf(Strings.nullToEmpty(defaultValueStr))) {
        return null;
      }
      // For "2:30 PM" the parsed Date carries hour 14 and minute 30. It then passes through
      // removeOSOffset before getTime builds the Time.
      final Date osValue = SERIALIZATION_FORMAT.parse(defaultValueStr);
      return DateTimeConverter.getTime(DateTimeConverter.removeOSOffset(osValue));
    }
  }

  public List<String> getSaveInto() {
    return timeFieldJso.getSaveInto();
  }

  @Override
  public boolean isRequired() {
    return timeFieldJso.isRequired();
  }

  @Override
  public boolean isReadOnly() {
    return timeFieldJso.isReadOnly();
  }

  @Override
  public boolean isDisabled() {
    return timeFieldJso.isDisabled();
  }

  private static class TimeFieldJso extends LegacyFieldLayoutValuedComponentConfigurationSupportJso {
    protected TimeFieldJso() {
      super();
    }

    public final native DateValueJso getDefaultValue() /*-{
          return this.defaultValue;
    }-*/;

    /**
     * Unlike the text field, only the boolean true counts here; the string 'true' gives false.
     */
    public final native boolean isRequired() /*-{
          return this.required === true;
    }-*/;

    public final native boolean isReadOnly() /*-{
          return !!this.readOnly;
    }-*/;

    public final native boolean isDisabled() /*-{
          return !!this.disabled;
    }-*/;

    /**
     * Overlay for the nested defaultValue object, whose time property holds the serialized string
     * parsed in getValue.
     */
    private static class DateValueJso extends JavaScriptObject {
      protected DateValueJso() {
      }

      public final native String getTime() /*-{
          return this.time;
      }-*/;
    }
  }
}
