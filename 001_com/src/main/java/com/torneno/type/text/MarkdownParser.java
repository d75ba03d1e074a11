/*
 * Converts formatted text to Markdown and back. formattedTextToMarkdown runs
 * FormattedTextProcessor with a listener that appends markers to a shared StringBuilder and
 * returns what it built. markdownToFormattedText splits the input into lines, turns header lines
 * into HeaderText records, and parses every other line with inline, which recurses into the text
 * between style markers. Records are built through TvFacade over types that the provider looks up
 * by name in the default JSON namespace.
 */
package com.torneno.type.text;

import com.torneno.core.expr.portable.cdt.HeaderSize;
import com.torneno.core.expr.portable.cdt.ImageKind;
import com.torneno.suiteapi.type.TypedValue;
import com.torneno.type.ExtendedDataTypeProvider;
import com.torneno.type.TalsatraTypeLong;
import com.torneno.type.json.JsonContext;
import com.torneno.type.value.TvFacade;

import java.sql.Date;
import java.sql.Time;
import java.sql.Timestamp;
import java.util.ArrayList;
import java.util.List;
import java.util.Locale;

import javax.xml.namespace.QName;

/**
 * Converts between formatted text and Markdown: "**strong**", "*emphasis*", "__underline__",
 * "[text](url)" links and "#", "##", "###" headers (large, medium, small) at the start of a line.
 */
public class MarkdownParser {
  private final ExtendedDataTypeProvider provider;

  public MarkdownParser(ExtendedDataTypeProvider provider) {
    this.provider = provider;
  }

  /**
   * For example, a StrongText holding "hi" yields "**hi**"; large text, linked items, colours,
   * lists, icons and images add no markup, only their inner text where they hold any.
   */
  public String formattedTextToMarkdown(TypedValue formattedText) {
    final StringBuilder sb = new StringBuilder();
    new FormattedTextProcessor(provider).convert(new FormattedTextProcessor.Listener() {
      public void onStrongBegin() { sb.append("**"); }
      public void onStrongEnd() { sb.append("**"); }
      public void onHeaderBegin(HeaderSize size) {
        // LARGE gives "# ", MEDIUM gives "## ", and any other size gives "### ", matching the
        // levels markdownToFormattedText reads back.
        sb.append(size == HeaderSize.LARGE ? "# " : size == HeaderSize.MEDIUM ? "## " : "### ");
      }
      // The newline ends the header's line, which is why header lines get no separate "\n" piece
      // when parsed.
      public void onHeaderEnd(HeaderSize size) { sb.append("\n"); }
      public void onEmphasisBegin() { sb.append("*"); }
      public void onEmphasisEnd() { sb.append("*"); }
      public void onLargeTextBegin() { }
      public void onLargeTextEnd() { }
      public void onUnderlineBegin() { sb.append("__"); }
      public void onUnderlineEnd() { sb.append("__"); }
      public void onText(String text) { sb.append(text); }
      public void onLink(String text, String url, String title) { sb.append('[').append(text).append("](").append(url).append(')'); }
      public void onLinkedItemBegin(TypedValue link) { }
      public void onLinkedItemEnd() { }
      public void onNumber(double value, String formatting) {
        // Whole values drop the fraction, so 3.0 prints as "3" and 2.5 as "2.5"; infinities and
        // NaN fall through to String.valueOf.
        sb.append(value == Math.floor(value) && !Double.isInfinite(value) ? String.valueOf((long) value) : String.valueOf(value));
      }
      // Dates, times and date-times are written with their toString form, such as yyyy-mm-dd for a
      // date.
      public void onDate(Date value, String formatting) { sb.append(value); }
      public void onTime(Time value, String formatting) { sb.append(value); }
      public void onDateTime(Timestamp value, String formatting) { sb.append(value); }
      public void onColorBegin(String color) { }
      public void onColorEnd() { }
      // Boolean labels go back through the same processor and this listener, so the words "true"
      // and "false" arrive as onText.
      public void onBooleanTrue(TypedValue[] trueLabel, FormattedTextProcessor processor) { processor.convert(this, trueLabel); }
      public void onBooleanFalse(TypedValue[] falseLabel, FormattedTextProcessor processor) { processor.convert(this, falseLabel); }
      public void onOrderedListBegin() { }
      public void onOrderedListEnd() { }
      public void onUnorderedListBegin() { }
      public void onUnorderedListEnd() { }
      public void onListItemBegin() { }
      public void onListItemEnd() { }
      public void onImgReceived(ImageKind image) { }
      public void onFontAwesomeIconReceived(String iconId, int fontSize, String fontColor) { }
    }, new TypedValue[] {formattedText});
    return sb.toString();
  }

  public TypedValue markdownToFormattedText(String markdown) {
    List<TypedValue> pieces = new ArrayList<TypedValue>();
    // The -1 limit keeps trailing empty strings, so "a\n" splits into "a" and "", and the newline
    // survives as a text piece after "a".
    String[] lines = markdown.split("\n", -1);
    for (int i = 0; i < lines.length; i++) {
      String line = lines[i];
      int level = 0;
      // Counts at most three leading '#' characters.
      while (level < line.length() && level < 3 && line.charAt(level) == '#') {
        level++;
      }
      // The hashes must be followed by a space, so "#title" stays plain text, and so does "####
      // x", where the fourth '#' sits at the position that needs the space.
      if (level > 0 && line.length() > level && line.charAt(level) == ' ') {
        TypedValue header = record("HeaderText", inline(line.substring(level + 1)));
        // The size is set after the record exists: one hash gives LARGE, two MEDIUM, three SMALL.
        TvFacade.create(header, provider).set("size", level == 1 ? "LARGE" : level == 2 ? "MEDIUM" : "SMALL");
        pieces.add(header);
      } else {
        pieces.addAll(inline(line));
        if (i < lines.length - 1) {
          // Lines are joined by "\n" text pieces, but the last line gets none.
          pieces.add(text("\n"));
        }
      }
    }
    // All pieces, headers included, end up as the values of one FormattedText record.
    return record("FormattedText", pieces);
  }

  /**
   * Scans left to right, collecting plain characters and flushing them as one text piece before
   * each styled or link piece.
   */
  private List<TypedValue> inline(String s) {
    List<TypedValue> pieces = new ArrayList<TypedValue>();
    StringBuilder plain = new StringBuilder();
    int i = 0;
    while (i < s.length()) {
      // "**" and "__" are tried before a single "*", so "**a**" is strong text rather than
      // emphasis; a single underscore is never a marker.
      String marker = s.startsWith("**", i) ? "**" : s.startsWith("__", i) ? "__" : s.charAt(i) == '*' ? "*" : null;
      int end = marker == null ? -1 : s.indexOf(marker, i + marker.length());
      int close = s.charAt(i) == '[' ? s.indexOf("](", i) : -1;
      int paren = close < 0 ? -1 : s.indexOf(')', close);
      // The closing marker must leave at least one character between, so "**a**" gives StrongText
      // of "a" and resumes at 5, while "****" stays plain text.
      if (marker != null && end > i + marker.length()) {
        flush(plain, pieces);
        String type = "**".equals(marker) ? "StrongText" : "__".equals(marker) ? "UnderlineText" : "EmphasisText";
        pieces.add(record(type, inline(s.substring(i + marker.length(), end))));
        i = end + marker.length();
      } else if (paren > close && isSafeUrl(s.substring(close + 2, paren))) {
        flush(plain, pieces);
        pieces.add(link(s.substring(i + 1, close), s.substring(close + 2, paren)));
        i = paren + 1;
      } else {
        plain.append(s.charAt(i));
        i++;
      }
    }
    flush(plain, pieces);
    return pieces;
  }

  /**
   * An empty buffer adds nothing, so no empty text pieces appear between adjacent styled pieces.
   */
  private void flush(StringBuilder plain, List<TypedValue> pieces) {
    if (plain.length() > 0) {
      pieces.add(text(plain.toString()));
      plain.setLength(0);
    }
  }

  private static TypedValue text(String s) {
    return new TypedValue(TalsatraTypeLong.STRING, s);
  }

  private TypedValue record(String type, List<TypedValue> values) {
    // Builds an empty record of the named type, then stores the list as its values field,
    // converting each piece for that field's type.
    TypedValue tv = TvFacade.create(provider.getTypeByQualifiedName(new QName(JsonContext.DEFAULT_NAMESPACE, type)), provider)
        .wrapped();
    TvFacade.create(tv, provider).set("values", values);
    return tv;
  }

  private TypedValue link(String label, String url) {
    // The url goes into a SafeUri record, which becomes the uri field of a SafeLink next to the
    // label.
    TypedValue uri = TvFacade.create(provider.getTypeByQualifiedName(new QName(JsonContext.DEFAULT_NAMESPACE, "SafeUri")), provider)
        .set("value", url).wrapped();
    return TvFacade.create(provider.getTypeByQualifiedName(new QName(JsonContext.DEFAULT_NAMESPACE, "SafeLink")), provider)
        .set("label", label).set("uri", uri).wrapped();
  }

  /**
   * A url with no colon counts as relative and passes.
   */
  private static boolean isSafeUrl(String url) {
    int colon = url.indexOf(':');
    if (colon < 0) {
      return true;
    }
    String scheme = url.substring(0, colon);
    // A '/', '?' or '#' before the first colon means the colon is not part of a scheme, so "/a:b"
    // and "?q=a:b" pass.
    if (scheme.indexOf('/') >= 0 || scheme.indexOf('?') >= 0 || scheme.indexOf('#') >= 0) {
      return true;
    }
    scheme = scheme.toLowerCase(Locale.ROOT);
    return "http".equals(scheme) || "https".equals(scheme) || "ftp".equals(scheme) || "mailto".equals(scheme);
  }
}
