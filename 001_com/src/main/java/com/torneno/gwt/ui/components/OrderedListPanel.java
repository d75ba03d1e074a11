package com.torneno.gwt.ui.components;

import com.google.gwt.dom.client.Document;
import com.google.gwt.user.client.ui.ComplexPanel;
import com.google.gwt.user.client.ui.Widget;
import com.talsatra.gwt.components.ui.ListItem;

/**
 * An ordered list (ol); widgets that are not list items get wrapped in one.
 */
public class OrderedListPanel extends ComplexPanel {
  public OrderedListPanel() {
    setElement(Document.get().createOLElement());
  }

  @Override
  public void add(Widget child) {
    // An ol holds list items, so any other widget is wrapped and the wrapper, not the given
    // widget, becomes the child.
    add(child instanceof ListItem ? child : new ListItem(child), getElement());
  }

  public void insert(Widget child, int beforeIndex) {
    insert(child instanceof ListItem ? child : new ListItem(child), getElement(), beforeIndex, true);
  }
}
