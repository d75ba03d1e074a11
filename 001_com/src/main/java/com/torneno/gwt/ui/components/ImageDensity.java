package com.torneno.gwt.ui.components;

/**
 * Pixel density of an image: Single for normal, Double for high-density displays.
 */
public enum ImageDensity {
  Single,
  Double,
}
