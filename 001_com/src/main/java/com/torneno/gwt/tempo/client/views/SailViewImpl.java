/*
 * Holds one UI component in a template-bound SimplePanel. setBody replaces the component, hasBody
 * reports whether one is present, and reset clears it when the view is recycled.
 */
package com.torneno.gwt.tempo.client.views;

import com.google.gwt.core.client.GWT;
import com.google.gwt.uibinder.client.UiBinder;
import com.google.gwt.uibinder.client.UiField;
import com.google.gwt.user.client.ui.Composite;
import com.google.gwt.user.client.ui.IsWidget;
import com.google.gwt.user.client.ui.SimplePanel;
import com.google.gwt.user.client.ui.Widget;

public class SailViewImpl extends Composite implements SailView {

  private static SailViewImplUiBinder uiBinder = GWT.create(SailViewImplUiBinder.class);

  @UiField SimplePanel uiComponentPanel;

  public SailViewImpl() {
    initWidget(uiBinder.createAndBindUi(this));
  }

  @Override
  public void setBody(IsWidget component) {
    uiComponentPanel.setWidget(component);
  }

  @Override
  public boolean hasBody() {
    // True only while the panel holds a widget. It is false before any setBody call and after
    // reset.
    return uiComponentPanel.getWidget() != null;
  }

  @Override
  public SimplePanel getBodyContainer() {
    // Returns the live panel, so callers can change the body directly, and hasBody reflects those
    // changes.
    return uiComponentPanel;
  }

  @Override
  public void init() {
    initWidget(uiBinder.createAndBindUi(this));
  }

  // Ensure any residual UI components are removed during recycle process
  @Override
  public void reset() {
    uiComponentPanel.clear();
  }

  interface SailViewImplUiBinder extends UiBinder<Widget, SailViewImpl> {
  }
}
