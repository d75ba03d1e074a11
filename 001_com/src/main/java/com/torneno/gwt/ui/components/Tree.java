/*
 * Builds a tree that expands lazily. render() asks the ContentProvider for the root models, wraps
 * each one in a Node backed by a fresh NodeView from the provider, and adds it to the TreeView. It
 * also fills in the root's direct children, so the tree is always built one level below what is
 * open. When a node is opened, whether by code or by the view's open event through ViewHandler,
 * each child gets its own children, but only on the first open. contentProvider and
 * contentViewProvider must be set before render().
 */
package com.torneno.gwt.ui.components;

import com.google.inject.Inject;
import com.google.inject.Provider;

import java.util.ArrayList;
import java.util.HashSet;
import java.util.List;
import java.util.Set;

public class Tree {

  protected final TreeView treeView;
  protected final Provider<NodeView> nodeViewProvider;
  protected final List<Node> roots;
  /**
   * Holds the nodes that open() has already expanded, so a later open, such as after the user
   * collapses and reopens a node, adds no duplicate children.
   */
  protected final Set<Node> visited;

  protected ContentProvider<Object> contentProvider;
  protected ContentViewProvider<Object> contentViewProvider;

  protected Handler<Object> handler;

  @Inject
  public Tree(TreeView treeView, Provider<NodeView> nodeViewProvider) {
    this.treeView = treeView;
    this.nodeViewProvider = nodeViewProvider;
    // Installing the handler here sends every open or selection event from the view to open() and
    // select() on this tree.
    this.treeView.setHandler(new ViewHandler());
    this.roots = new ArrayList<Node>();
    this.visited = new HashSet<Node>();
  }

  public interface ContentProvider<U> {

    List<? extends U> getTreeRoots();

    // represents the model for the node's children
    List<? extends U> getNodeContent(U model);
  }

  public interface ContentViewProvider<U> {

    void setRootContentView(NodeView nodeView, U root, Node node);

    void setNodeContentView(NodeView nodeView, U content, Node node);
  }

  public interface Handler<U> {
    void onSelected(U value, Node origin);
  }

  private class ViewHandler implements TreeView.Handler {

    @Override
    public void onOpen(NodeView nodeView) {
      open(nodeView.getOwnerNode());
    }

    @Override
    public void onSelection(NodeView nodeView) {
      select(nodeView.getOwnerNode());
    }
  }

  public TreeView render() {
    // A content provider that was never set makes this line throw a NullPointerException.
    for (Object root : contentProvider.getTreeRoots()) {
      NodeView rootView = nodeViewProvider.get();
      Node node = new Node(rootView);
      node.setModel(root);
      addItem(node);
      contentViewProvider.setRootContentView(rootView, root, node);
      populate(node); // this is to allow nodes to dynamically open
    }
    return treeView;
  }

  public void render(AcceptOneView container, boolean openRootNodes) {
    container.setView(render());
    if (openRootNodes) {
      // For example, with 2 roots that have 3 children each, render() has already built the 6
      // children. Opening each root then builds the children of those 6.
      int count = this.getItemCount();
      for (int i = 0; i < count; i++) {
        open(getItem(i));
      }
    }
  }

  @SuppressWarnings("unchecked")
  void populate(Node node) {
    List<?> children = contentProvider.getNodeContent(node.getModel());
    for (Object child : children) {
      NodeView nodeView = nodeViewProvider.get();
      Node childNode = new Node(nodeView);
      childNode.setModel(child);
      node.addItem(childNode);
      contentViewProvider.setNodeContentView(nodeView, child, childNode);
    }
  }

  public void open(Node node) {
    // The first open marks the node open and fills the level below its children. Later calls do
    // nothing, not even setOpen(true).
    if (!visited.contains(node)) {
      visited.add(node);
      node.setOpen(true);
      int count = node.getItemCount();
      for (int i = 0; i < count; i++) {
        Node childNode = node.getItem(i);
        populate(childNode);
      }
    }
  }

  public TreeView getView() {
    return this.treeView;
  }

  public void select(Node node) {
    // With no handler set, a selection is ignored.
    if (handler != null) {
      handler.onSelected(node.getModel(), node);
    }
  }

  public void addItem(Node node) {
    // A null parent marks the node as a root of this tree rather than a child of another Node.
    node.setParentNode(null);
    treeView.addItem(node.getView());
    roots.add(node);
  }

  public boolean removeItem(Node node) {
    // The view item is removed even when the node was not in roots; the return value only reports
    // whether roots held it.
    treeView.removeItem(node.getView());
    return roots.remove(node);
  }

  public void clear() {
    treeView.removeItems();
    roots.clear();
  }

  public Node getItem(int index) {
    return roots.get(index);
  }

  public int getItemCount() {
    return roots.size();
  }

  public <U> void setContentProvider(ContentProvider<U> contentProvider) {
    // The cast is unchecked because U is erased. The caller must make the content provider, view
    // provider and handler agree on one model type, or a ClassCastException surfaces inside their
    // callbacks.
    this.contentProvider = (ContentProvider<Object>) contentProvider;
  }

  public <U> void setContentViewProvider(ContentViewProvider<U> contentViewProvider) {
    this.contentViewProvider = (ContentViewProvider<Object>) contentViewProvider;
  }

  @SuppressWarnings("unchecked")
  public <U> void setHandler(Handler<U> handler) {
    this.handler = (Handler<Object>) handler;
  }

}
