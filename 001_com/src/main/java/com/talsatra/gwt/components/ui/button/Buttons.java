/*
 * Builds a new button or button layout on each call and returns it as its interface.
 */
package com.talsatra.gwt.components.ui.button;

/**
 * Makes buttons.
 */
public final class Buttons {
  private Buttons() {
  }

  public static ButtonWidgetArchetype widget() {
    return new ButtonWidgetArchetypeImpl();
  }

  public static ButtonLayoutArchetype layout() {
    return new ButtonLayoutArchetypeImpl();
  }
}
