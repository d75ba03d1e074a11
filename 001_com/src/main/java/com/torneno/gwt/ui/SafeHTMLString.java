package com.torneno.gwt.ui;

import com.google.gwt.safehtml.shared.SafeHtml;

/**
 * Markup that its maker vouches is safe (built from escaped parts or known text).
 */
public class SafeHTMLString implements SafeHtml {
  private final String html;

  public SafeHTMLString(String html) {
    // Null becomes the empty string, so asString, equals and hashCode never see null.
    this.html = html == null ? "" : html;
  }

  @Override
  public String asString() {
    return html;
  }

  @Override
  public boolean equals(Object other) {
    return other instanceof SafeHtml && html.equals(((SafeHtml) other).asString());
  }

  @Override
  public int hashCode() {
    return html.hashCode();
  }
}
