package com.torneno.gwt.ui.components;

/**
 * Tree node view; each view is linked to one Node through setOwnerNode.
 */
public interface NodeView extends View, AcceptOneView
{
  public View getContentView();

  /**
   * Set the node that is linked to this node view
   *
   * @param node
   */
  public void setOwnerNode(Node node);

  /**
   * get the node that is linked to this node view
   *
   * @return node
   */
  public Node getOwnerNode();

  /**
   * Set content as HTML text
   *
   * @param html
   */
  public void setHtml(String html);

  /**
   * Set content as plain text
   *
   * @param text
   */
  public void setText(String text);

  /**
   * Sets the content view of this node
   *
   * @param view
   *          the content view
   */
  public void setView(View view);

  /**
   * Sets whether this node is open, if it has children
   *
   * @param open
   *          A boolean that specifies whether this node is open
   */
  public void setOpen(boolean open);

  /**
   * Check if node is unfolded
   *
   * @return open or not
   */
  boolean isOpen();

  /**
   * Add a new style name to the node
   *
   * @param style
   */
  void addStyleName(String style);

  /**
   * Remove a style name from the node
   *
   * @param style
   */
  void removeStyleName(String style);

  /**
   * Add a view as node to this node
   *
   * @param view
   */
  void addItem(NodeView view);

  /**
   * Remove all child views
   */
  void removeItems();

  /**
   * Remove a child view from this node
   *
   * @param view
   */
  void removeItem(NodeView view);
}
