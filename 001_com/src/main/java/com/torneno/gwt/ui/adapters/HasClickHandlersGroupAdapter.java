/*
 * Treats several click sources as one. A click handler is registered on each delegate, and the
 * resulting registrations are bundled so they can be removed together. A fired event goes only to
 * the first delegate, and with no delegates nothing happens.
 */
package com.torneno.gwt.ui.adapters;

import com.google.gwt.event.dom.client.ClickHandler;
import com.google.gwt.event.dom.client.HasClickHandlers;
import com.google.gwt.event.shared.GwtEvent;
import com.google.gwt.event.shared.HandlerRegistration;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

public class HasClickHandlersGroupAdapter implements HasClickHandlers {

  private final List<HasClickHandlers> delegates = new ArrayList<>();

  public HasClickHandlersGroupAdapter( HasClickHandlers... handlers ){
    this.delegates.addAll( Arrays.asList( handlers ) );
  }

  @Override
  public HandlerRegistration addClickHandler( ClickHandler handler ){
    List<HandlerRegistration> hr = new ArrayList<>( delegates.size() );
    for ( HasClickHandlers d : delegates ){
      hr.add( d.addClickHandler( handler ) );
    }
    return new HandlerRegistrationGroupAdapter( hr );
  }

  @Override
  public void fireEvent( GwtEvent<?> event ){
    if ( delegates.size() > 0 ) {
      // fire event on the first delegate
      delegates.get( 0 ).fireEvent( event );
    }
  }

}
