/*
 * Defines the view side of the tree: a listener for open and selection events, plus adding and
 * removing node views.
 */
package com.torneno.gwt.ui.components;

public interface TreeView extends View {

  public static interface Handler {
    void onOpen(NodeView node);

    void onSelection(NodeView node);
  }

  void setHandler(Handler handler);

  void addStyleName(String name);

  void addItem(NodeView item);

  void removeItems();

  void removeItem(NodeView item);

}
