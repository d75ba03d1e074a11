package com.torneno.gwt.tempo.client.component;

/**
 * Receives the clicks on an action link: its name starts the action, its star toggles the favorite.
 */
public interface ActionLinkPresenter {
  /**
   * Called when the link's name is clicked.
   */
  void onNameClick();

  /**
   * isOn is the star state as the link reports it.
   */
  void onStarClick(boolean isOn);
}
