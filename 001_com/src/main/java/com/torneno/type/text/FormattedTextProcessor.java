/*
 * Walks typed values depth first and turns them into listener callbacks. convert skips null
 * entries and hands each value to piece. piece unwraps nested typed values, flattens lists, sends
 * records to record, and reports plain values as leaves. record wraps each styled record's nested
 * values in matching begin and end calls, recursing through pieces back into convert. The provider
 * is the only shared state; it maps each value's instance type to a datatype that decides which
 * branch runs.
 */
package com.torneno.type.text;

import com.torneno.core.expr.portable.cdt.HeaderSize;
import com.torneno.core.expr.portable.cdt.ImageKind;
import com.torneno.suiteapi.type.Datatype;
import com.torneno.suiteapi.type.NamedTypedValue;
import com.torneno.suiteapi.type.TypedValue;
import com.torneno.type.ExtendedDataTypeProvider;
import com.torneno.type.TalsatraTypeLong;
import com.torneno.type.cdt.CdtModelFactory;
import com.torneno.type.cdt.SafeLink;

import java.sql.Date;
import java.sql.Time;
import java.sql.Timestamp;

/**
 * Walks formatted text and reports each piece to a listener. Formatted text is a FormattedText,
 * StrongText, EmphasisText, UnderlineText, LargeText, HeaderText (with a size) or LinkedItem (with a
 * link) record whose "values" hold its pieces; a piece is one of those records, a link, an image, or
 * a text, number, date, time, date-time or boolean value. A boolean is reported with its text.
 */
public class FormattedTextProcessor {
  private final ExtendedDataTypeProvider provider;

  public FormattedTextProcessor(ExtendedDataTypeProvider provider) {
    this.provider = provider;
  }

  /** Receives the pieces of formatted text in order. */
  public interface Listener {
    void onStrongBegin();

    void onStrongEnd();

    void onHeaderBegin(HeaderSize size);

    void onHeaderEnd(HeaderSize size);

    void onEmphasisBegin();

    void onEmphasisEnd();

    void onLargeTextBegin();

    void onLargeTextEnd();

    void onUnderlineBegin();

    void onUnderlineEnd();

    void onText(String text);

    void onLink(String text, String url, String title);

    void onLinkedItemBegin(TypedValue link);

    void onLinkedItemEnd();

    void onNumber(double value, String formatting);

    void onDate(Date value, String formatting);

    void onTime(Time value, String formatting);

    void onDateTime(Timestamp value, String formatting);

    void onColorBegin(String color);

    void onColorEnd();

    void onBooleanTrue(TypedValue[] trueLabel, FormattedTextProcessor processor);

    void onBooleanFalse(TypedValue[] falseLabel, FormattedTextProcessor processor);

    void onOrderedListBegin();

    void onOrderedListEnd();

    void onUnorderedListBegin();

    void onUnorderedListEnd();

    void onListItemBegin();

    void onListItemEnd();

    void onImgReceived(ImageKind image);

    void onFontAwesomeIconReceived(String iconId, int fontSize, String fontColor);
  }

  /**
   * A null array reports nothing; null entries are skipped and the others are reported in array
   * order.
   */
  public void convert(Listener listener, TypedValue[] values) {
    if (values == null) {
      return;
    }
    for (TypedValue value : values) {
      if (value != null) {
        piece(listener, value);
      }
    }
  }

  private void piece(Listener listener, TypedValue tv) {
    Object value = tv.getValue();
    Long type = tv.getInstanceType();
    // dt is null when the provider does not know the type; such values can only end up as leaves
    // below.
    Datatype dt = provider.getType(type);
    // A typed value held inside another, such as a variant, is judged by its own inner type.
    if (value instanceof TypedValue) {
      piece(listener, (TypedValue) value);
    } else if (dt != null && dt.isListType() && value instanceof Object[]) {
      for (Object item : (Object[]) value) {
        if (item != null) {
          // Raw items get the list's element type, so a list of two strings yields two onText
          // calls; null items are dropped.
          piece(listener, item instanceof TypedValue ? (TypedValue) item : new TypedValue(dt.getTypeof(), item));
        }
      }
    } else if (dt != null && dt.isRecordType()) {
      // Records are matched before the null check, so a StrongText whose value is null still
      // yields onStrongBegin then onStrongEnd, because field finds nothing.
      record(listener, tv, dt);
    } else if (value == null) {
      return;
    } else if (TalsatraTypeLong.BOOLEAN.equals(type)) {
      // The label is the one-piece string "true" or "false"; the listener gets this processor so
      // it can convert that label into ordinary pieces itself.
      TypedValue[] label = {new TypedValue(TalsatraTypeLong.STRING, value.toString())};
      if (Boolean.TRUE.equals(value)) {
        listener.onBooleanTrue(label, this);
      } else {
        listener.onBooleanFalse(label, this);
      }
    } else if (value instanceof Timestamp) {
      // Formatting is always null here, leaving each listener to apply its own default format.
      listener.onDateTime((Timestamp) value, null);
    } else if (value instanceof Time) {
      listener.onTime((Time) value, null);
    } else if (value instanceof Date) {
      listener.onDate((Date) value, null);
    } else if (value instanceof Number) {
      // Any Number is widened to double, so a Long 3 is reported as 3.0.
      listener.onNumber(((Number) value).doubleValue(), null);
    } else {
      // Anything left over is reported as its toString text.
      listener.onText(value.toString());
    }
  }

  private void record(Listener listener, TypedValue tv, Datatype dt) {
    String name = dt.getName();
    // The values field is read once for every record kind; it is null when the record has no such
    // field or it is unset.
    TypedValue values = field(tv, dt, "values");
    if ("StrongText".equals(name)) {
      listener.onStrongBegin();
      pieces(listener, values);
      listener.onStrongEnd();
    } else if ("EmphasisText".equals(name)) {
      listener.onEmphasisBegin();
      pieces(listener, values);
      listener.onEmphasisEnd();
    } else if ("UnderlineText".equals(name)) {
      listener.onUnderlineBegin();
      pieces(listener, values);
      listener.onUnderlineEnd();
    } else if ("LargeText".equals(name)) {
      listener.onLargeTextBegin();
      pieces(listener, values);
      listener.onLargeTextEnd();
    } else if ("HeaderText".equals(name)) {
      TypedValue size = field(tv, dt, "size");
      // A missing or null size defaults to MEDIUM; otherwise the name is upper-cased, so "small"
      // becomes SMALL, and a name HeaderSize lacks makes valueOf throw IllegalArgumentException.
      HeaderSize headerSize = size == null || size.getValue() == null ?
          HeaderSize.MEDIUM :
          HeaderSize.valueOf(size.getValue().toString().toUpperCase());
      listener.onHeaderBegin(headerSize);
      pieces(listener, values);
      listener.onHeaderEnd(headerSize);
    } else if ("LinkedItem".equals(name)) {
      TypedValue link = field(tv, dt, "link");
      listener.onLinkedItemBegin(link);
      pieces(listener, values);
      listener.onLinkedItemEnd();
    } else if ("FormattedText".equals(name)) {
      // A FormattedText adds no markup of its own, only the pieces it holds.
      pieces(listener, values);
    } else {
      // Records of other names are built into models; a SafeLink becomes onLink with its label as
      // both text and title, an ImageKind becomes onImgReceived, and any other model is dropped
      // silently.
      Object model = CdtModelFactory.create(tv, provider);
      if (model instanceof SafeLink) {
        SafeLink link = (SafeLink) model;
        // The url is null when the link carries no uri.
        String url = link.getUri() == null ? null : link.getUri().getValue();
        listener.onLink(link.getLabel(), url, link.getLabel());
      } else if (model instanceof ImageKind) {
        listener.onImgReceived((ImageKind) model);
      }
    }
  }

  private void pieces(Listener listener, TypedValue values) {
    if (values != null) {
      // The values field, usually a list, goes through convert as a one-element array so that
      // piece flattens it like any other value.
      convert(listener, new TypedValue[] {values});
    }
  }

  /**
   * The record value is an Object[] whose positions follow the type's property list; the field's
   * position is found by name, and a raw entry is wrapped with the property's declared type.
   */
  private static TypedValue field(TypedValue tv, Datatype dt, String name) {
    NamedTypedValue[] props = dt.getInstanceProperties();
    Object[] record = (Object[]) tv.getValue();
    for (int i = 0; i < props.length; i++) {
      if (props[i].getName().equals(name) && record != null && i < record.length && record[i] != null) {
        return record[i] instanceof TypedValue ? (TypedValue) record[i] : new TypedValue(props[i].getInstanceType(), record[i]);
      }
    }
    // Also reached when the record is null, its array is shorter than the property list, or the
    // entry is null.
    return null;
  }
}
