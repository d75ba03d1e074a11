package com.talsatra.gwt.components.ui.autosuggest;

import java.util.Collections;
import java.util.List;

/**
 * A node of a hierarchical popup menu: its label and its child nodes. The root is not shown; its
 * children are the first level.
 */
public abstract class BaseHierarchicalPopupData<T extends BaseHierarchicalPopupData<T>> {
  private final String label;
  private final List<T> children;
  private final boolean root;

  protected BaseHierarchicalPopupData(String label, List<T> children, boolean root) {
    this.label = label;
    // Null becomes an empty list, so hasChildren and getChildren never fail; a given list is kept
    // as is, not copied.
    this.children = children == null ? Collections.<T>emptyList() : children;
    this.root = root;
  }

  public String getLabel() {
    return label;
  }

  public List<T> getChildren() {
    return children;
  }

  public boolean hasChildren() {
    return !children.isEmpty();
  }

  public boolean isRoot() {
    return root;
  }

  /** @return whether picking the node selects it; by default only leaves can be picked */
  public boolean isSelectable() {
    // Subclasses may override this; the picker level then shows a leaf that cannot be picked as
    // disabled.
    return !hasChildren();
  }
}
