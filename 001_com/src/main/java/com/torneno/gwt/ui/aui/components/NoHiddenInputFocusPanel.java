/*
 * Builds focusable widgets on a plain div given tab index 0, so the div joins the keyboard tab
 * order, and sets access keys directly on that element.
 */
package com.torneno.gwt.ui.aui.components;

import com.google.gwt.dom.client.Document;
import com.google.gwt.dom.client.Element;
import com.google.gwt.user.client.ui.impl.FocusImplStandard;

public class NoHiddenInputFocusPanel extends FocusImplStandard {

  @Override
  public Element createFocusable() {
    Element e = Document.get().createDivElement().cast();
    e.setTabIndex(0);
    return e;
  }

  @Override
  public native void setAccessKey(Element elem, char key)
  /*-{
    elem.accessKey = String.fromCharCode(key);
  }-*/;
}
