package com.talsatra.gwt.components.ui;

import com.google.gwt.dom.client.Document;
import com.google.gwt.user.client.ui.ComplexPanel;
import com.google.gwt.user.client.ui.Widget;

/**
 * A list item (li) holding widgets.
 */
public class ListItem extends ComplexPanel {
  public ListItem() {
    setElement(Document.get().createLIElement());
  }

  public ListItem(Widget child) {
    this();
    add(child);
  }

  @Override
  public void add(Widget child) {
    // Children are appended directly inside the li element.
    add(child, getElement());
  }

  /** @return whether the item holds any widget */
  public boolean hasChildren() {
    return getWidgetCount() > 0;
  }
}
