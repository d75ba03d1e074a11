/*
 * Adapts a GWT TreeItem to NodeView: the content view is the item's widget, the open state is the
 * item's state, and the owning Node is kept as the item's user object. Child views must be
 * TreeItems and content views must be Widgets, which is checked only by assertions.
 */
package com.torneno.gwt.ui.components;

import com.torneno.gwt.ui.IsView;
import com.google.gwt.user.client.ui.TreeItem;
import com.google.gwt.user.client.ui.Widget;

public class NodeViewImpl extends TreeItem implements NodeView, IsView
{

  @Override
  public View getContentView()
  {
    return (View) getWidget();
  }

  @Override
  public void addItem(NodeView item)
  {
    assert item instanceof TreeItem : "View must be a TreeItem";
    addItem((TreeItem) item);
  }

  @Override
  public void removeItem(NodeView view)
  {
    assert view instanceof TreeItem : "View must be a TreeItem";
    removeItem((TreeItem) view);
  }

  @Override
  public void setHtml(String html)
  {
    setHTML(html);
  }

  @Override
  public void setView(View view)
  {
    assert view instanceof Widget : "View must be a Widget";
    setWidget((Widget) view);
  }

  @Override
  public NodeViewImpl getChild(int index)
  {
    return (NodeViewImpl) super.getChild(index);
  }

  @Override
  public Node getOwnerNode()
  {
    return (Node) getUserObject();
  }

  @Override
  public void setOwnerNode(Node node)
  {
    setUserObject(node);
  }

  /**
   * Returns the content widget, not the tree item itself, and returns null until setView has been
   * called.
   */
  @Override
  public Widget asWidget()
  {
    return getWidget();
  }

  @Override
  public boolean isOpen()
  {
    return getState();
  }

  @Override
  public void setOpen(boolean open)
  {
    setState(open);
  }

}
