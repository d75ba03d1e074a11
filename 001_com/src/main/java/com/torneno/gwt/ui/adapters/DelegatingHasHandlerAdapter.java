/*
 * Relays key down, key up, click, focus and blur events to another HasHandlers by firing each
 * received event on it again. When registered as a handler on an inner widget, it lets handlers
 * attached to the delegate see those events as if the delegate had raised them. Each on-method
 * makes the same single fireEvent call on the delegate.
 */
package com.torneno.gwt.ui.adapters;

import com.google.gwt.event.dom.client.BlurEvent;
import com.google.gwt.event.dom.client.BlurHandler;
import com.google.gwt.event.dom.client.ClickEvent;
import com.google.gwt.event.dom.client.ClickHandler;
import com.google.gwt.event.dom.client.FocusEvent;
import com.google.gwt.event.dom.client.FocusHandler;
import com.google.gwt.event.dom.client.KeyDownEvent;
import com.google.gwt.event.dom.client.KeyDownHandler;
import com.google.gwt.event.dom.client.KeyUpEvent;
import com.google.gwt.event.dom.client.KeyUpHandler;
import com.google.gwt.event.shared.GwtEvent;
import com.google.gwt.event.shared.HasHandlers;

/**
 * By extending this class, deriving handler class will still get the event/
 * 
 */
public class DelegatingHasHandlerAdapter implements KeyDownHandler, KeyUpHandler, ClickHandler, FocusHandler,
BlurHandler{

  /**
   * Receives every relayed event, so its handlers get the same event object that arrived at this
   * adapter.
   */
  private final HasHandlers delegate;

  public DelegatingHasHandlerAdapter( HasHandlers delegate){
    this.delegate = delegate;
  }

  @Override
  public void onKeyDown( KeyDownEvent event ){
    delegate.fireEvent( (GwtEvent<?>)event );
  }

  @Override
  public void onKeyUp( KeyUpEvent event ){
    delegate.fireEvent( (GwtEvent<?>)event );
  }

  @Override
  public void onClick( ClickEvent event ){
    delegate.fireEvent((GwtEvent<?>)event);
  }

  @Override
  public void onFocus( FocusEvent event ){
    delegate.fireEvent((GwtEvent<?>)event);
  }

  @Override
  public void onBlur( BlurEvent event ){
    delegate.fireEvent( (GwtEvent<?>)event );
  }

}
