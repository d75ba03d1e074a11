package com.talsatra.gwt.components.ui.autosuggest;

/**
 * A point on the page, in pixels.
 */
public class Point {
  /**
   * Whole pixels on the page; negative values are kept as given.
   */
  private final int x;
  private final int y;

  public Point(int x, int y) {
    this.x = x;
    this.y = y;
  }

  public int getX() {
    return x;
  }

  public int getY() {
    return y;
  }
}
