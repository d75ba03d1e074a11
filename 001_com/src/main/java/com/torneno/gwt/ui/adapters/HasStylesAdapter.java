/*
 * Exposes adding and removing CSS style names of a GWT UIObject through HasStyles, passing each
 * call to the wrapped object.
 */
package com.torneno.gwt.ui.adapters;

import com.torneno.gwt.ui.HasStyles;
import com.google.gwt.user.client.ui.UIObject;

public class HasStylesAdapter implements HasStyles {

  private final UIObject o;

  public HasStylesAdapter(UIObject o){
    this.o = o;
  }

  @Override
  public void addStyleName( String style ){
    o.addStyleName( style );
  }

  @Override
  public void removeStyleName( String style ){
    o.removeStyleName( style );
  }

}
