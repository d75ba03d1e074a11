package com.torneno.gwt.tempo.client.designer;

import com.google.gwt.safehtml.shared.SafeUri;

/**
 * An entity representing a user, a group, or an automation.
 *
 */
public interface People {

  /**
   * @return  the name shorthand for this People
   */
  String getDisplay();

  /**
   * @return the URL for the image of this Person
   */
  SafeUri getAvatarUrl();

  /**
   * @return the type of this entity
   */
  long getType();

  /**
   * @return the resource IRI for this object
   */
  String getIri();

}
