package com.torneno.gwt.ui.components;

import com.google.inject.Inject;

import java.util.ArrayList;
import java.util.List;

public class Node
{
  protected Object model;
  private Node parentNode;
  private List<Node> childNodes;

  private final NodeView view;

  @Inject
  public Node(NodeView view)
  {
    this.view = view;
    // The view keeps a back-reference so that a view can be mapped back to its Node.
    this.view.setOwnerNode(this);
    childNodes = new ArrayList<Node>();
  }

  public NodeView getView()
  {
    return view;
  }

  public void setModel(Object model)
  {
    this.model = model;
  }

  /**
   * Returns the user object associated with this node.
   *
   * @return the user object
   */
  public Object getModel()
  {
    return model;
  }

  /**
   * Set a parent value for a node. For internal use only
   *
   * @param parentNode
   */
  void setParentNode(Node parentNode)
  {
    this.parentNode = parentNode;
  }

  /**
   * Get the parent node
   *
   * @return parent node of this node, is null when no parent is found.
   */
  public Node getParentNode()
  {
    return parentNode;
  }


  /**
   * Sets whether this node is open, if it has children
   *
   * @param open
   *          A boolean that specifies whether this node is open
   */
  public void setOpen(boolean open)
  {
    view.setOpen(open);
  }

  /**
   * Returns whether this node is open
   *
   * @return true if this node is open
   */
  public boolean isOpen()
  {
    return view.isOpen();
  }

  /**
   * Adds all the given items to this node.
   *
   * @param nodes
   *          nodes
   */
  public void addAll(List<Node> nodes)
  {
    for (Node node : nodes)
    {
      addItem(node);
    }
  }

  /**
   * Adds a node to this node.
   *
   * @param node
   *          node added
   */
  public void addItem(Node node)
  {
    // The view is updated before the child list; the child's former parent is not detached.
    view.addItem(node.getView());
    childNodes.add(node);
    node.parentNode = this;
  }


  /**
   * Remove a child node
   *
   * @param node
   *          the node to be removed
   * @return true or false if the node was indeed removed of not.
   */
  public boolean removeItem(Node node)
  {
    // The view and the parent link are cleared even when node was not a child; the return value
    // reflects only the list.
    view.removeItem(node.getView());
    node.setParentNode(null);
    return childNodes.remove(node);
  }

  /**
   * remove all children from this node
   */
  public void clear()
  {
    // Parent links are cleared before the list is emptied, while the children are still reachable.
    for (Node node : childNodes)
    {
      node.setParentNode(null);
    }
    view.removeItems();
    childNodes.clear();
  }

  /**
   * Return a child node. Nodes are kept in insertion order.
   * @param index
   *          index in the list
   * @return the child node at the given index
   */
  public Node getItem(int index)
  {
    return childNodes.get(index);
  }

  /**
   * get number of child nodes
   * @return number of child nodes
   */
  public int getItemCount()
  {
    return childNodes.size();
  }
}
