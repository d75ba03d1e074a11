package com.torneno.gwt.tempo.client.places;

import com.torneno.uidesigner.conf.FormUi;
import com.google.gwt.place.shared.Place;

/**
 * Implemented by places that show a form and can return to where the user came from.
 */
public interface HasForm {
  /**
   * @return The form being shown
   */
  FormUi<?> getForm();

  /**
   * @return the Place that the user was at before invoking the action
   */
  Place getPreviousPlace();
}
