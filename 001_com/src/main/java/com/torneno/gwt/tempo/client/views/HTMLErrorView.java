/*
 * Displays the given HTML string as an error view, styled with the Tempo sailJSPerror CSS class.
 */
package com.torneno.gwt.tempo.client.views;

import com.talsatra.css.tempo.TempoResources;
import com.torneno.gwt.ui.IsView;
import com.google.gwt.user.client.ui.HTML;

// Render an Error onto the page.
public class HTMLErrorView extends HTML implements IsView {

  public HTMLErrorView(String html) {
    super(html);
    addStyleName(TempoResources.TEMPO_CSS.tempo().sailJSPerror());
  }

}
