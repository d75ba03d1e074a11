package com.talsatra.gwt.components.ui;

import com.google.gwt.dom.client.Document;
import com.google.gwt.dom.client.Element;
import com.google.gwt.dom.client.Style;
import com.google.gwt.user.client.ui.ComplexPanel;
import com.google.gwt.user.client.ui.Widget;

/**
 * A box around floated children: they go in an inner box followed by a clearing element, so the
 * box grows to hold them.
 */
public class BoxWithFloatedElementsPanel extends ComplexPanel {
  static final String STYLE = "aui-BoxWithFloatedElements";

  private final Element inner;

  public BoxWithFloatedElementsPanel() {
    Document document = Document.get();
    setElement(document.createDivElement());
    inner = document.createDivElement();
    inner.setClassName(STYLE + "-inner");
    Element clear = document.createDivElement();
    clear.getStyle().setClear(Style.Clear.BOTH);
    getElement().appendChild(inner);
    getElement().appendChild(clear);
    setStyleName(STYLE);
  }

  @Override
  public void add(Widget child) {
    add(child, inner);
  }

  /** Makes the box as tall as its parent. */
  public void fillParent() {
    getElement().getStyle().setHeight(100, Style.Unit.PCT);
    inner.getStyle().setHeight(100, Style.Unit.PCT);
  }
}
