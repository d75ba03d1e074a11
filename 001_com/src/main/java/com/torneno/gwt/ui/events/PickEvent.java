/*
 * Event that carries one picked object of any type to PickHandlers.
 */
package com.torneno.gwt.ui.events;

import com.google.gwt.event.shared.GwtEvent;

public class PickEvent<T> extends GwtEvent<PickHandler<T>> {
  private static final com.google.gwt.event.shared.GwtEvent.Type<PickHandler<?>> TYPE = new Type<PickHandler<?>>();
  
  private T pickedObject;
  
  public PickEvent(T obj) {
    pickedObject = obj;
  }
  
  public static Type<PickHandler<?>> getType() {
    return TYPE;
  }
  
  @Override
  public final Type<PickHandler<T>> getAssociatedType() {
    // The raw cast lets one shared type serve every T, so a handler registered for one T also
    // receives events built for others.
    return (Type) TYPE;
  }
  
  @Override
  protected void dispatch(PickHandler<T> handler) {
    handler.onPicked(this);
  }
  
  public T getPickedObject() {
    return pickedObject;
  }

}
