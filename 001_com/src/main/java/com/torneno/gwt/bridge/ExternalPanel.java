/*
 * Wraps an existing DOM element as an absolute panel and attaches it at once, so widgets added to
 * it render without any parent widget.
 */
package com.torneno.gwt.bridge;

import com.google.gwt.dom.client.Element;
import com.google.gwt.user.client.ui.AbsolutePanel;

public class ExternalPanel extends AbsolutePanel {

  public ExternalPanel(Element container) {
    super(container);
    // Immediately attach panel to DOM
    onAttach();
  }

}
