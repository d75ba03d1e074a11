package com.torneno.gwt.ui.adapters;

import com.torneno.gwt.ui.Has;
import com.torneno.gwt.ui.IsView;
import com.google.gwt.user.client.ui.HasWidgets;

import java.util.ArrayList;
import java.util.Iterator;
import java.util.List;

/**
 * Keeps the added views in a list alongside the panel, so the views can be iterated in their own
 * type.
 */
public class HasAdapter<V extends IsView> implements Has<V> {

  private final HasWidgets panel;
  private final List<V> views = new ArrayList<>();

  public HasAdapter (HasWidgets panel) {
    this.panel = panel;
  }

  @Override
  public void add (V view) {
    panel.add( view.asWidget() );
    this.views.add( view );
  }

  @Override
  public void clear () {
    // Both the panel and the view list are emptied, so iterator returns no views added before the
    // clear.
    panel.clear();
    this.views.clear();
  }

  @Override
  public Iterator<V> iterator () {
    return views.iterator();
  }

  @Override
  public boolean remove (V view) {
    this.views.remove( view );
    return panel.remove( view.asWidget() );
  }
}
