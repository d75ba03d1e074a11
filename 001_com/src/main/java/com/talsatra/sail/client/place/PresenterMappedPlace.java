/*
 * A place that knows how to build its own presenter from a factory.
 */
package com.talsatra.sail.client.place;

import com.torneno.gwt.ui.Presenter;
import com.google.gwt.place.shared.Place;

public abstract class PresenterMappedPlace<T> extends Place {
  public abstract Presenter getPresenter(T factory);
}
