/*
 * Adapts the GWT Tree widget to TreeView. The constructor registers open and selection listeners
 * that turn TreeItem events into NodeView callbacks on the single handler. Every item added must
 * therefore be a TreeItem that also implements NodeView. Until setHandler is called, events are
 * dropped.
 */
package com.torneno.gwt.ui.components;

import com.torneno.gwt.ui.IsView;
import com.google.gwt.event.logical.shared.OpenEvent;
import com.google.gwt.event.logical.shared.OpenHandler;
import com.google.gwt.event.logical.shared.SelectionEvent;
import com.google.gwt.event.logical.shared.SelectionHandler;
import com.google.gwt.user.client.ui.TreeItem;
import com.google.gwt.user.client.ui.Widget;

public class TreeViewImpl extends com.google.gwt.user.client.ui.Tree implements TreeView, IsView {

  protected TreeView.Handler handler;

  @Override
  public void setHandler(TreeView.Handler handler) {
    this.handler = handler;
  }

  public TreeViewImpl() {
    registerHandlers(this);
  }

  @Override
  public void addItem(NodeView view) {
    // The assert only runs when assertions are enabled. Without them, a view that is not a
    // TreeItem fails at the cast with a ClassCastException.
    assert view instanceof TreeItem : "View must be a TreeItem";
    this.addItem((TreeItem) view);
  }

  @Override
  public void removeItem(NodeView view) {
    assert view instanceof TreeItem : "View must be a TreeItem";
    this.removeItem((TreeItem) view);
  }

  protected void registerHandlers(com.google.gwt.user.client.ui.Tree tree) {
    tree.addOpenHandler(new OpenHandler<TreeItem>() {
      @Override
      public void onOpen(OpenEvent<TreeItem> stringOpenEvent) {
        if (handler != null) {
          // The event target is cast to NodeView, so a TreeItem that does not implement NodeView
          // causes a ClassCastException here.
          NodeView node = (NodeView) stringOpenEvent.getTarget();
          handler.onOpen(node);
        }
      }
    });
    tree.addSelectionHandler(new SelectionHandler<TreeItem>() {
      @Override
      public void onSelection(SelectionEvent<TreeItem> treeItemSelectionEvent) {
        if (handler != null) {
          NodeView node = (NodeView) treeItemSelectionEvent.getSelectedItem();
          handler.onSelection(node);
        }
      }
    });
  }

  @Override
  public NodeViewImpl getItem(int index) {
    // Narrows the return type to NodeViewImpl. A root item of any other class throws a
    // ClassCastException.
    return (NodeViewImpl) super.getItem(index);
  }

  @Override
  public Widget asWidget() {
    return this;
  }

}
