package com.torneno.tempo.common.shared;

import com.google.gwt.regexp.shared.RegExp;

/**
 * Renders text by replacing every match of a pattern with a replacement.
 */
public class RegExRenderer {
  private final RegExp pattern;
  private final String replacement;

  public RegExRenderer(String pattern, String replacement) {
    // The g flag replaces every match, not only the first.
    this.pattern = RegExp.compile(pattern, "g");
    this.replacement = replacement;
  }

  public String render(String text) {
    // Null text gives null.
    return text == null ? null : pattern.replace(text, replacement);
  }
}
