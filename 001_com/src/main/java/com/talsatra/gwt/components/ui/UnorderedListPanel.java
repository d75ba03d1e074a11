package com.talsatra.gwt.components.ui;

import com.google.gwt.dom.client.Document;
import com.google.gwt.user.client.ui.ComplexPanel;
import com.google.gwt.user.client.ui.Widget;

/**
 * An unordered list (ul); widgets that are not list items get wrapped in one.
 */
public class UnorderedListPanel extends ComplexPanel {
  public UnorderedListPanel() {
    setElement(Document.get().createULElement());
  }

  @Override
  public void add(Widget child) {
    // Only widgets that are not ListItems get wrapped, so a ListItem is never nested inside
    // another; each child sits directly under the ul.
    add(child instanceof ListItem ? child : new ListItem(child), getElement());
  }
}
