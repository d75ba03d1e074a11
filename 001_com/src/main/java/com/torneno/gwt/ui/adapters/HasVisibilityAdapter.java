/*
 * Exposes a GWT UIObject's shown or hidden state through HasVisibility, forwarding both calls
 * unchanged to the wrapped object.
 */
package com.torneno.gwt.ui.adapters;

import com.torneno.gwt.ui.aui.components.HasVisibility;
import com.google.gwt.user.client.ui.UIObject;

/**
 * simple adapter that provide same visibility api.
 */
public class HasVisibilityAdapter implements HasVisibility{

  private final UIObject panel;
  public HasVisibilityAdapter(UIObject uiObject) {
    this.panel = uiObject;
  }

  @Override
  public void setVisible( boolean visible ){
    panel.setVisible( visible );
  }

  @Override
  public boolean isVisible(){
    return panel.isVisible();
  }

}
