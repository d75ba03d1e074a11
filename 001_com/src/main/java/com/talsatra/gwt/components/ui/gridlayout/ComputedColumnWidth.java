/*
 * Holds one grid column's computed width as a number with a CSS unit, the padding beside it and
 * the configurator that applies it; all four are fixed at construction.
 */
package com.talsatra.gwt.components.ui.gridlayout;

import com.google.gwt.dom.client.Style;

/**
 * The width worked out for a grid column, with the padding at its sides.
 */
public class ComputedColumnWidth {
  private final double value;
  private final Style.Unit unit;
  private final double padding;
  private final ColumnWidthConfigurator configurator;

  public ComputedColumnWidth(double value, Style.Unit unit) {
    // The short form uses zero padding and a configurator that the shared factory builds from the
    // same value and unit.
    this(value, unit, 0, ColumnWidthConfigurator.FACTORY.buildWidthValueConfigurator(value, unit));
  }

  public ComputedColumnWidth(double value, Style.Unit unit, double padding, ColumnWidthConfigurator configurator) {
    this.value = value;
    this.unit = unit;
    this.padding = padding;
    this.configurator = configurator;
  }

  public Style.Unit getUnit() {
    return unit;
  }

  public double getPadding() {
    return padding;
  }

  ColumnWidthConfigurator getConfigurator() {
    return configurator;
  }

  @Override
  public String toString() {
    // For example, 25.0 with unit PCT and no padding prints "25.0% (padding 0.0)".
    return value + unit.getType() + " (padding " + padding + ")";
  }
}
