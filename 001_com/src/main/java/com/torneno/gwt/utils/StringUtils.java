package com.torneno.gwt.utils;

/**
 * String helpers for client code (GWT-translatable), with the semantics of the commons-lang
 * methods of the same names.
 */
public final class StringUtils {

  private StringUtils() {
  }

  public static boolean isBlank(String str) {
    // Whitespace-only text counts as blank, e.g. " ".
    return str == null || str.trim().isEmpty();
  }

  public static boolean isNotBlank(String str) {
    return !isBlank(str);
  }

  public static String trim(String str) {
    return str == null ? null : str.trim();
  }

  public static String trimToEmpty(String str) {
    return str == null ? "" : str.trim();
  }

  /** Removes the last character, or a trailing "\r\n" pair. */
  public static String chop(String str) {
    if (str == null || str.isEmpty()) {
      return str;
    }
    // "ab\r\n" becomes "ab", and so does "ab\n".
    if (str.endsWith("\r\n")) {
      return str.substring(0, str.length() - 2);
    }
    return str.substring(0, str.length() - 1);
  }

  /** Turns the HTML entities for &lt; &gt; &quot; &#39; and &amp; back into their characters. */
  public static String unescapeHTML(String str) {
    if (str == null) {
      return null;
    }
    // &amp; is replaced last, so "&amp;lt;" becomes "&lt;" rather than "<".
    return str.replace("&lt;", "<").replace("&gt;", ">").replace("&quot;", "\"").replace("&#39;", "'")
        .replace("&#x27;", "'").replace("&amp;", "&");
  }
}
