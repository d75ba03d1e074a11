/*
 * Adapts PresenterMappedPlace to the composite activity mapper. It holds one factory from
 * construction and lets each place build its own presenter from it.
 */
package com.talsatra.sail.client.place;

import com.torneno.gwt.global.client.activity.CompositeActivityMapper;
import com.torneno.gwt.ui.Presenter;

public class PresenterMappedPlacePresenterMapper<T> implements CompositeActivityMapper.TypedPresenterMapper<PresenterMappedPlace<T>>{

  private final T factory;
  
  public PresenterMappedPlacePresenterMapper(T clientFactory) {
    this.factory = clientFactory;
  }
  
  @Override
  public Presenter getPresenter(PresenterMappedPlace<T> place) {    
    return place.getPresenter(factory);
  }
  
}
