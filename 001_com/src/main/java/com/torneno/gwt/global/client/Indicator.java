package com.torneno.gwt.global.client;

/**
 * Something that shows the user that work is going on.
 */
public interface Indicator {

  void show();

  void hide();

  /**
   * True between show and hide in both implementations here.
   */
  boolean isShown();
}
