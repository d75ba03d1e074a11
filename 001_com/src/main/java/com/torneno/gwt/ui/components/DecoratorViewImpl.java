/*
 * Wraps one child view in a panel built from a UiBinder template whose root is a FocusPanel;
 * setView swaps or clears the child.
 */
package com.torneno.gwt.ui.components;

import com.torneno.gwt.ui.IsView;
import com.google.gwt.core.client.GWT;
import com.google.gwt.uibinder.client.UiBinder;
import com.google.gwt.uibinder.client.UiField;
import com.google.gwt.user.client.ui.Composite;
import com.google.gwt.user.client.ui.FocusPanel;
import com.google.gwt.user.client.ui.SimplePanel;
import com.google.gwt.user.client.ui.Widget;

/**
 * View implementation for a decorator panel.
 *
 */
public class DecoratorViewImpl extends Composite implements DecoratorView, IsView {

  private static final Binder BINDER = GWT.<Binder>create(Binder.class);

  @UiField
  SimplePanel uiPanel;

  public DecoratorViewImpl() {
    initWidget(BINDER.createAndBindUi(this));
  }

  @Override
  public void setView(View v) {
    // A null view empties the panel instead of failing the widget cast below.
    if (v == null) {
      uiPanel.clear();
    } else {
      assert v instanceof Widget : "View must be a Widget";
      uiPanel.setWidget((Widget) v);
    }
  }

  @Override
  public Widget asWidget() {
    // Returns the widget two levels above uiPanel in the bound tree rather than this composite, so
    // the result depends on where uiPanel is nested in the template.
    return uiPanel.getParent().getParent();
  }

  interface Binder extends UiBinder<FocusPanel, DecoratorViewImpl> {

  }

}
