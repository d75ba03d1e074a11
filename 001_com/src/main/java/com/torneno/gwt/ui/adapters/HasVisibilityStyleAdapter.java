/*
 * Wraps a GWT UIObject that can be hidden in two ways: setVisible toggles its shown state, while
 * setVisibility writes the inline CSS visibility of its element.
 */
package com.torneno.gwt.ui.adapters;

import com.torneno.gwt.ui.components.HasVisibilityStyle;
import com.google.gwt.dom.client.Style.Visibility;
import com.google.gwt.user.client.ui.UIObject;

public class HasVisibilityStyleAdapter implements HasVisibilityStyle {
  private UIObject uiObject;

  public HasVisibilityStyleAdapter (UIObject uiObject) {
	  this.uiObject = uiObject;
  }

  @Override
  public boolean isVisible() {
    // Reports visible only if the widget is shown and its inline CSS visibility is not hidden. The
    // comparison ignores case.
    return uiObject.isVisible() && !uiObject.getElement().getStyle().getVisibility().equalsIgnoreCase( Visibility.HIDDEN.toString() );
  }

  @Override
  public void setVisible( boolean visible ) {
    uiObject.setVisible( visible );
  }

  @Override
  public void setVisibility( Visibility visibility ) {
    uiObject.getElement().getStyle().setVisibility( visibility );
  }

  @Override
  public Visibility getVisibility() {
    Visibility value;
    try {
      // the CSS value is lower case, the enum constants are upper case
      value = Visibility.valueOf( uiObject.getElement().getStyle().getVisibility().toUpperCase() );
    } catch( Exception e ) {
      // Any value that names no enum constant, or any other failure while reading it, yields null.
      value = null;
    }
    return value;
  }
}
