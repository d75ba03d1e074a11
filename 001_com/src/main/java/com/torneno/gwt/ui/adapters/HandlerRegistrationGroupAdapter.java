/*
 * Bundles several handler registrations so one removeHandler call removes each of them in list
 * order. The list is copied at construction, so later changes to the caller's list have no effect.
 */
package com.torneno.gwt.ui.adapters;

import com.google.gwt.event.shared.HandlerRegistration;

import java.util.ArrayList;
import java.util.List;

public class HandlerRegistrationGroupAdapter implements HandlerRegistration {

  private final List<HandlerRegistration> delegates = new ArrayList<>();

  public HandlerRegistrationGroupAdapter( List<HandlerRegistration> handlers ){
    this.delegates.addAll( handlers );
  }

  @Override
  public void removeHandler(){
    for ( HandlerRegistration d : delegates ){
      d.removeHandler();
    }
  }

}
