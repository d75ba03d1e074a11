package com.torneno.gwt.tempo.client.places;

import com.google.gwt.place.shared.Place;

/**
 * Places that implement this should internally store a reference to the previous place in their
 * hierarchy.
 * 
 * @param <P> the type of place, e.g. {@link TempoPlace}
 */
public interface HasPreviousPlace<P extends Place> {

  /**
   * @return the previous {@link Place}, or <code>null</code> if there is no previous place.
   */
  P getPreviousPlace();

  /**
   * Sets the previous place.
   * @param previousPlace the previous place
   */
  void setPreviousPlace(P previousPlace);

}
