/*
 * Wraps a bare p element; its text is set and read as inner text, so any markup in it shows
 * literally.
 */
package com.torneno.gwt.ui.components;

import com.google.gwt.dom.client.Document;
import com.google.gwt.user.client.ui.HasText;
import com.google.gwt.user.client.ui.Widget;

/**
 * A paragraph (p) of text.
 */
public class Paragraph extends Widget implements HasText {
  public Paragraph() {
    setElement(Document.get().createPElement());
  }

  @Override
  public String getText() {
    return getElement().getInnerText();
  }

  @Override
  public void setText(String text) {
    // Null is stored as empty text, so getText afterwards returns "".
    getElement().setInnerText(text == null ? "" : text);
  }
}
