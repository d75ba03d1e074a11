package com.torneno.gwt.tempo.client.designer;

import com.google.gwt.safehtml.client.SafeHtmlTemplates;
import com.google.gwt.safehtml.shared.SafeHtml;

/*
 * Safe HTML templates for the user summary layout.
 */
public interface UserSummaryLayoutTemplates extends SafeHtmlTemplates {

  /*
   * Returns a mailto address.
   */
  @Template("mailto:{0}")
  SafeHtml email(String address);

  /*
   * Returns the nickname formatted with parens
   */
  @Template("({0})")
  SafeHtml nickname(String nickname);

  /*
   * For just safely escaping a field.
   */
  @Template("{0}")
  SafeHtml field(String value);

}
