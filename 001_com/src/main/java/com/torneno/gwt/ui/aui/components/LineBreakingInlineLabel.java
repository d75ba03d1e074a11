package com.torneno.gwt.ui.aui.components;

import com.google.gwt.regexp.shared.RegExp;
import com.google.gwt.safehtml.shared.SafeHtml;
import com.google.gwt.safehtml.shared.SafeHtmlUtils;
import com.google.gwt.user.client.ui.InlineHTML;

public class LineBreakingInlineLabel extends InlineHTML {
  /**
   * Treats \r\n, \r or \n each as one break; "a\r\nb" gives "a<br/>b".
   */
  private static final RegExp lineBreaker = RegExp.compile("(\\r\\n)+?|(\\r|\\n)", "g"); //\r\n | \r or \n
  public LineBreakingInlineLabel() {
    // Lets long words wrap instead of overflowing.
    getElement().getStyle().setProperty("wordWrap", "break-word");
  }

  @Override
  public void setText(String text) {
    if(text == null) {
      setHTML((String) null);
    } else {
      // Escapes before inserting <br/>, so user text cannot add markup.
      String htmlEncoded = SafeHtmlUtils.htmlEscape(text);
      setHTML(lineBreaker.replace(htmlEncoded, "<br/>"));
    }
  }

  /**
   * Sets the widget's html contents to safeHTML by replacing the existing inner HTML.
   *
   * @param safeHtml the widget's new inner safeHtml
   */
  public void setSafeHtml(SafeHtml safeHtml) {
    String html;
    if (safeHtml == null) {
      html = null;
    } else {
      // Input is already safe HTML, so only line breaks are converted.
      html = lineBreaker.replace(safeHtml.asString(), "<br/>");
    }
    setHTML(html);
  }
}
