package com.torneno.type;

/**
 * XML name rules.
 */
public final class XMLChar {
  private XMLChar() {
  }

  /**
   * Whether the text is an XML name without colons: a letter or underscore, then letters, digits,
   * '.', '-' or '_'.
   */
  public static boolean isValidNCName(String name) {
    if (name == null || name.length() == 0) {
      return false;
    }
    for (int i = 0; i < name.length(); i++) {
      char c = name.charAt(i);
      // Character.isLetter accepts any Unicode letter, not only ASCII.
      boolean start = Character.isLetter(c) || c == '_';
      // Digits, '.' and '-' are allowed only after the first character: "_a.1" is valid, while
      // "1a", "-a" and "a:b" are not.
      if (i == 0 ? !start : !(start || Character.isDigit(c) || c == '.' || c == '-')) {
        return false;
      }
    }
    return true;
  }
}
