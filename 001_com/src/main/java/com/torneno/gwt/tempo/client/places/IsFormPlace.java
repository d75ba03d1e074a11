package com.torneno.gwt.tempo.client.places;

/**
 * This interface allows code to treat all places pointing to forms the same. These include
 * {@link ActionsPlace} and {@link ActionLaunchPlace}.
 */
public interface IsFormPlace extends HasForm {
  /**
   * @return true if we are actually showing the form or false if we are not
   */
  boolean isShowingForm();
}
