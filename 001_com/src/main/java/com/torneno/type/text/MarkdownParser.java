package com.torneno.type.text;

import com.torneno.core.expr.portable.cdt.HeaderSize;
import com.torneno.core.expr.portable.cdt.ImageKind;
import com.torneno.suiteapi.type.Datatype;
import com.torneno.suiteapi.type.NamedTypedValue;
import com.torneno.suiteapi.type.TypedValue;
import com.torneno.type.ExtendedDataTypeProvider;
import com.torneno.type.TalsatraTypeLong;
import com.torneno.type.json.JsonContext;

import java.sql.Date;
import java.sql.Time;
import java.sql.Timestamp;
import java.util.ArrayList;
import java.util.List;

import javax.xml.namespace.QName;

/**
 * Converts formatted text to and from Markdown: strong text is "**text**", emphasis "*text*", a
 * header a line starting with "#" (large), "##" (medium) or "###" (small); other pieces are written
 * as their text, and underline and large text keep only their text.
 */
public class MarkdownParser {

  private final ExtendedDataTypeProvider provider;

  public MarkdownParser(ExtendedDataTypeProvider provider) {
    this.provider = provider;
  }

  public String formattedTextToMarkdown(TypedValue formattedText) {
    final StringBuilder md = new StringBuilder();
    new FormattedTextProcessor(provider).convert(new FormattedTextProcessor.Listener() {
      @Override public void onStrongBegin() { md.append("**"); }
      @Override public void onStrongEnd() { md.append("**"); }
      @Override public void onHeaderBegin(HeaderSize size) {
        md.append(size == HeaderSize.LARGE ? "# " : size == HeaderSize.MEDIUM ? "## " : "### ");
      }
      @Override public void onHeaderEnd(HeaderSize size) { md.append('\n'); }
      @Override public void onEmphasisBegin() { md.append('*'); }
      @Override public void onEmphasisEnd() { md.append('*'); }
      @Override public void onLargeTextBegin() { }
      @Override public void onLargeTextEnd() { }
      @Override public void onUnderlineBegin() { }
      @Override public void onUnderlineEnd() { }
      @Override public void onText(String text) { md.append(text); }
      @Override public void onLink(String text, String url, String title) { md.append('[').append(text).append("](").append(url).append(')'); }
      @Override public void onLinkedItemBegin(TypedValue link) { }
      @Override public void onLinkedItemEnd() { }
      @Override public void onNumber(double value, String formatting) {
        md.append(value == Math.floor(value) && !Double.isInfinite(value) ? Long.toString((long) value) : Double.toString(value));
      }
      @Override public void onDate(Date value, String formatting) { md.append(value); }
      @Override public void onTime(Time value, String formatting) { md.append(value); }
      @Override public void onDateTime(Timestamp value, String formatting) { md.append(value); }
      @Override public void onColorBegin(String color) { }
      @Override public void onColorEnd() { }
      @Override public void onBooleanTrue(TypedValue[] trueLabel, FormattedTextProcessor processor) { processor.convert(this, trueLabel); }
      @Override public void onBooleanFalse(TypedValue[] falseLabel, FormattedTextProcessor processor) { processor.convert(this, falseLabel); }
      @Override public void onOrderedListBegin() { }
      @Override public void onOrderedListEnd() { }
      @Override public void onUnorderedListBegin() { }
      @Override public void onUnorderedListEnd() { }
      @Override public void onListItemBegin() { md.append("- "); }
      @Override public void onListItemEnd() { md.append('\n'); }
      @Override public void onImgReceived(ImageKind image) { }
      @Override public void onFontAwesomeIconReceived(String iconId, int fontSize, String fontColor) { }
    }, new TypedValue[] {formattedText});
    return md.toString();
  }

  public TypedValue markdownToFormattedText(String markdown) {
    List<TypedValue> pieces = new ArrayList<TypedValue>();
    String[] lines = markdown.split("\n", -1);
    for (int i = 0; i < lines.length; i++) {
      String line = lines[i];
      int level = 0;
      while (level < line.length() && level < 3 && line.charAt(level) == '#') {
        level++;
      }
      if (level > 0 && line.length() > level && line.charAt(level) == ' ') {
        HeaderSize size = level == 1 ? HeaderSize.LARGE : level == 2 ? HeaderSize.MEDIUM : HeaderSize.SMALL;
        TypedValue header = record("HeaderText", inline(line.substring(level + 1)));
        set(header, "size", new TypedValue(TalsatraTypeLong.STRING, size.name()));
        pieces.add(header);
      } else {
        pieces.addAll(inline(i < lines.length - 1 ? line + "\n" : line));
      }
    }
    return record("FormattedText", pieces);
  }

  /** Splits a line into text, "**strong**" and "*emphasis*" pieces. */
  private List<TypedValue> inline(String text) {
    List<TypedValue> pieces = new ArrayList<TypedValue>();
    int i = 0;
    StringBuilder plain = new StringBuilder();
    while (i < text.length()) {
      String marker = text.startsWith("**", i) ? "**" : text.charAt(i) == '*' ? "*" : null;
      int end = marker == null ? -1 : text.indexOf(marker, i + marker.length());
      if (end > i + marker.length()) {
        if (plain.length() > 0) {
          pieces.add(new TypedValue(TalsatraTypeLong.STRING, plain.toString()));
          plain.setLength(0);
        }
        List<TypedValue> inner = new ArrayList<TypedValue>();
        inner.add(new TypedValue(TalsatraTypeLong.STRING, text.substring(i + marker.length(), end)));
        pieces.add(record(marker.length() == 2 ? "StrongText" : "EmphasisText", inner));
        i = end + marker.length();
      } else {
        plain.append(text.charAt(i));
        i++;
      }
    }
    if (plain.length() > 0) {
      pieces.add(new TypedValue(TalsatraTypeLong.STRING, plain.toString()));
    }
    return pieces;
  }

  /** A record of the named formatted text type with the given pieces in its "values" field. */
  private TypedValue record(String name, List<TypedValue> values) {
    Datatype dt = provider.getTypeByQualifiedName(new QName(JsonContext.DEFAULT_NAMESPACE, name));
    TypedValue tv = new TypedValue(dt.getId(), new Object[dt.getInstanceProperties().length]);
    Long listType = null;
    for (NamedTypedValue prop : dt.getInstanceProperties()) {
      if ("values".equals(prop.getName())) {
        listType = prop.getInstanceType();
      }
    }
    Datatype list = listType == null ? null : provider.getType(listType);
    boolean variant = list == null || !list.isListType() || TalsatraTypeLong.VARIANT.equals(list.getTypeof());
    Object[] items = new Object[values.size()];
    for (int i = 0; i < items.length; i++) {
      items[i] = variant ? values.get(i) : values.get(i).getValue();
    }
    set(tv, "values", items);
    return tv;
  }

  private void set(TypedValue record, String field, Object value) {
    Datatype dt = provider.getType(record.getInstanceType());
    NamedTypedValue[] props = dt.getInstanceProperties();
    for (int i = 0; i < props.length; i++) {
      if (props[i].getName().equals(field)) {
        Datatype type = provider.getType(props[i].getInstanceType());
        boolean variantField = TalsatraTypeLong.VARIANT.equals(props[i].getInstanceType());
        ((Object[]) record.getValue())[i] =
            value instanceof TypedValue && !variantField && type != null && !type.isRecordType() ? ((TypedValue) value).getValue() : value;
      }
    }
  }
}
