/*
 * Lets a place say whether its screen shows a left navigation area.
 */
package com.torneno.gwt.tempo.client.places;

public interface HasLeftNav {
  boolean hasLeftNav();
}
