/*
 * Presents a GWT Anchor through the Button interface, forwarding each call unchanged to the
 * wrapped anchor. The one addition is in setEnabled, which keeps a disabled-look style name in
 * step with the enabled flag so the anchor also looks inactive while it is disabled.
 */
package com.torneno.gwt.ui.adapters;

import com.talsatra.gwt.styles.Resources;
import com.torneno.gwt.ui.Button;
import com.google.gwt.core.client.GWT;
import com.google.gwt.event.dom.client.ClickHandler;
import com.google.gwt.event.shared.GwtEvent;
import com.google.gwt.event.shared.HandlerRegistration;
import com.google.gwt.user.client.ui.Anchor;

public class AnchorAdapter implements Button {
  private final Anchor anchor;
  /**
   * Created once through GWT deferred binding and shared by every instance; only its disableAction
   * style name is used here.
   */
  private final static Resources resources = GWT.create(Resources.class);

  public AnchorAdapter( Anchor anchor ){
    this.anchor = anchor;
  }

  @Override
  public HandlerRegistration addClickHandler( ClickHandler handler ){
    return anchor.addClickHandler( handler );
  }

  @Override
  public void fireEvent( GwtEvent<?> event ){
    anchor.fireEvent( event );
  }

  @Override
  public boolean isEnabled(){
    return anchor.isEnabled();
  }

  @Override
  public void setEnabled( boolean b ){
    anchor.setEnabled( b );
    // The style follows the flag just set on the anchor: enabling removes the disableAction style
    // and disabling adds it.
    if ( b ) {
      anchor.removeStyleName( resources.styling().disableAction() );
    }
    else {
      anchor.addStyleName( resources.styling().disableAction() );
    }
  }

  @Override
  public String getText(){
    return anchor.getText();
  }

  @Override
  public void setText( String s ){
    anchor.setText( s );
  }

  @Override
  public String getTitle(){
    return anchor.getTitle();
  }

  @Override
  public void setTitle( String title ){
    anchor.setTitle( title );
  }

  @Override
  public boolean isVisible(){
    return anchor.isVisible();
  }

  @Override
  public void setVisible( boolean visible ){
    anchor.setVisible( visible );
  }

}
