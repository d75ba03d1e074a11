/*
 * Calls blur and focus only when the element has that method; otherwise each call does nothing.
 */
package com.torneno.gwt.ui.aui.components;

import com.google.gwt.dom.client.Element;

public class NoHiddenInputFocusPanelSafari extends NoHiddenInputFocusPanel {
  @Override
  public native void blur(Element elem)
  /*-{
    if (elem.blur) {
      elem.blur();
    }
  }-*/;

  @Override
  public native void focus(Element elem)
  /*-{
    if (elem.focus) {
      elem.focus();
    }
  }-*/;

}
