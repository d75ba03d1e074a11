package com.torneno.gwt.tempo.client.places;

import com.google.gwt.place.shared.Place;

public final class PlaceUtils {
  private PlaceUtils() {
    throw new UnsupportedOperationException();
  }

  /**
   * Determines whether the place <code>place</code> has the target place
   * <code>ancestor</code> as any of its ancestors, recursively traversing previous
   * places.
   * 
   * @param place the place to evaluate for having the <code>ancestor</code> as an ancestor
   * @param ancestor the place to look for
   * @return true if <code>place</code> has <code>ancestor</code> as an ancestor in its
   *         place stack. False otherwise.
   */
  static boolean hasAncestor(Place place, Place ancestor){
    // A place is never its own ancestor; the walk stops at the first place without a previous
    // place.
    if (place == null || !(place instanceof HasPreviousPlace<?>)){
      return false;
    }
    
    // Depends on the fact that all the classes the implement HasPreviousPlace have typed
    // setters and getters 
    @SuppressWarnings("unchecked")
    HasPreviousPlace<Place> hasPreviousPlace = (HasPreviousPlace<Place>)place;
    Place previousPlace = hasPreviousPlace.getPreviousPlace();
    
    // The ancestor is compared by identity, not equals. A cycle in previous places would recurse
    // without end.
    return previousPlace == ancestor || hasAncestor(previousPlace, ancestor);
  }
}
