package com.google.gwt.user.client.ui;

import java.util.Iterator;

/**
 * A composite whose children go into one of its inner containers (named by the subclass). Resizes
 * reach the children that need them.
 *
 * <p>Not part of GWT: the project's forms import it from this package.
 */
public abstract class AbstractContainer extends Composite implements HasWidgets, RequiresResize, ProvidesResize {
  /** @return the container that holds the children */
  protected abstract HasWidgets childContainer();

  /**
   * Every HasWidgets call goes to childContainer(), so it must return the same container each
   * time, or added children are missed by iterator and remove.
   */
  @Override
  public void add(Widget w) {
    childContainer().add(w);
  }

  @Override
  public void clear() {
    childContainer().clear();
  }

  @Override
  public Iterator<Widget> iterator() {
    return childContainer().iterator();
  }

  @Override
  public boolean remove(Widget w) {
    return childContainer().remove(w);
  }

  @Override
  public void onResize() {
    // Only children that implement RequiresResize are told; the others are skipped.
    for (Widget child : childContainer()) {
      if (child instanceof RequiresResize) {
        ((RequiresResize) child).onResize();
      }
    }
  }
}
