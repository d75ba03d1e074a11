/*
 * Describes one grid column's width, either as a fixed pixel width with padding or as a weighted
 * share of the leftover space. Instances come only from the static factories. A DISTRIBUTE column
 * starts with value 0 and the caller's weight. ICON, NARROW and the selection checkbox column get
 * fixed pixel values, weight 0 and a matching configurator. The calculator reads value and weight
 * to split the container, and setWeightPercentValue can later overwrite value.
 */
package com.torneno.gwt.tempo.client.designer.grid;

import com.talsatra.gwt.components.ui.gridlayout.ColumnWidthConfigurator;
import com.torneno.core.expr.portable.cdt.GridColumnWidth;
import com.google.gwt.dom.client.Style;

public final class ColumnWidthConfig {

  private static final double ICON_COLUMN_SIDE_PADDING_PX = 8.0d;
  private static final double ICON_COLUMN_WIDTH_PX = 20.0d;
  private static final double NARROW_COLUMN_WIDTH_PX = 70.0d;
  private static final double CHECKBOX_COLUMN_WIDTH_PX = 40.0d;

  private static final int    DEFAULT_COLUMN_WEIGHT    = 0;
  private static final double DEFAULT_COLUMN_PADDING   = 0.0d;
  private static final double DEFAULT_COLUMN_VALUE     = 0.0d;

  private final boolean isFixed;
  private final int weight;
  private final double padding;
  /**
   * This is the only mutable field, changed by setWeightPercentValue. For a DISTRIBUTE column it
   * holds 0 until then, so the column takes no pixels when fixed widths are subtracted from the
   * container.
   */
  private double value;
  private final ColumnWidthConfigurator configurator;


  public static ColumnWidthConfig create(final GridColumnWidth widthEnum) {
    return create(widthEnum, DEFAULT_COLUMN_WEIGHT);
  }

  /**
   * Any other enum value throws IllegalArgumentException, and a null enum fails in the switch with
   * a NullPointerException. The weight is kept only for DISTRIBUTE; fixed kinds always get weight
   * 0.
   */
  public static ColumnWidthConfig create(final GridColumnWidth widthEnum, final int weight) {
    switch(widthEnum) {
      case DISTRIBUTE:
        return new ColumnWidthConfig(false, DEFAULT_COLUMN_VALUE, weight,
            ColumnWidthConfigurator.FACTORY.buildWidthValueConfigurator(DEFAULT_COLUMN_VALUE, Style.Unit.PCT));
      case ICON:
        return new ColumnWidthConfig(true, ICON_COLUMN_WIDTH_PX, ICON_COLUMN_SIDE_PADDING_PX,
            ColumnWidthConfigurator.FACTORY.buildIconConfigurator());
      case NARROW:
        return new ColumnWidthConfig(true, NARROW_COLUMN_WIDTH_PX, DEFAULT_COLUMN_PADDING,
            ColumnWidthConfigurator.FACTORY.buildNarrowConfigurator());
      default:
        throw new IllegalArgumentException("Invalid width enum type.");
    }
  }

  public static ColumnWidthConfig createSelectionColumnConfig() {
    return new ColumnWidthConfig(true, CHECKBOX_COLUMN_WIDTH_PX, DEFAULT_COLUMN_PADDING,
        ColumnWidthConfigurator.FACTORY.buildWidthValueConfigurator(CHECKBOX_COLUMN_WIDTH_PX, Style.Unit.PX));
  }

  /**
   * The int or double third parameter picks the constructor: an int sets the weight and uses zero
   * padding, while a double sets the padding and uses weight 0.
   */
  private ColumnWidthConfig(final boolean isFixed, final double value, final int weight, final ColumnWidthConfigurator configurator) {
    this(isFixed, value, weight, DEFAULT_COLUMN_PADDING, configurator);
  }

  private ColumnWidthConfig(final boolean isFixed, final double value, final double padding, final ColumnWidthConfigurator configurator) {
    this(isFixed, value, DEFAULT_COLUMN_WEIGHT, padding, configurator);
  }

  private ColumnWidthConfig(final boolean isFixed, final double value, final int weight,
      final double padding, final ColumnWidthConfigurator configurator) {
    this.isFixed = isFixed;
    this.value   = value;
    this.weight  = weight;
    this.padding = padding;
    this.configurator = configurator;
  }

  public void setWeightPercentValue(final double percent) {
    this.value = percent;
  }

  public boolean getIsFixed() {
    return isFixed;
  }

  public double getValue() {
    return value;
  }

  public int getWeight() {
    return weight;
  }

  public double getPadding() {
    return padding;
  }

  public ColumnWidthConfigurator getConfigurator() {
    return configurator;
  }
}
