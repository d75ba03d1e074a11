/*
 * Turns a list of column settings and a container width in pixels into one computed width per
 * column. Each call to calculateColumnWidths rebuilds the config list, optionally starting with a
 * fixed checkbox column. It subtracts every fixed pixel width from the container, then splits the
 * remaining percentage among DISTRIBUTE columns by weight. The config list, weight queue and
 * remaining pixel total are fields reused across calls, so each call overwrites the state left by
 * the previous one.
 */
package com.torneno.gwt.tempo.client.designer.grid;

import com.talsatra.gwt.components.ui.gridlayout.ColumnWidthConfigurator;
import com.talsatra.gwt.components.ui.gridlayout.ComputedColumnWidth;
import com.torneno.core.expr.portable.cdt.GridColumnWidth;
import com.torneno.type.cdt.GridColumnConfiguration;
import com.google.gwt.dom.client.Style;

import java.util.ArrayList;
import java.util.LinkedList;
import java.util.List;
import java.util.Objects;
import java.util.Queue;

public class GridLayoutColumnWidthCalculator {
  private static final int SELECTION_INDEX = 0;

  private List<ColumnWidthConfig> widthConfigList = new ArrayList<>();
  private Queue<Integer> distributeWeights = new LinkedList<>();
  private double totalPXSizeOfContainer;
  private boolean hasSelection = false;

  public GridLayoutColumnWidthCalculator() {}

  public void setHasSelection(final boolean hasSelection) {
    this.hasSelection = hasSelection;
  }

  /**
   * Index 0 puts the checkbox column before all configured columns in the output.
   */
  private void prependSelectableColumn() {
    widthConfigList.add(SELECTION_INDEX, ColumnWidthConfig.createSelectionColumnConfig());
  }

  private void clearConfigList() {
    widthConfigList.clear();
  }

  /**
   * Worked example: a 400 px container with selection on and columns DISTRIBUTE weight 1 and
   * DISTRIBUTE weight 3. The 40 px checkbox is fixed, leaving 90 percent, which is 22.5 per weight
   * unit, so the output is 40 px, 22.5 % and 67.5 %. setHasSelection must be called before this
   * method for the checkbox column to appear.
   */
  public List<ComputedColumnWidth> calculateColumnWidths(final List<GridColumnConfiguration> gridConfigs, final int containerSize) {
    clearConfigList();

    if(hasSelection) {
      prependSelectableColumn();
    }

    configureColumnWidths(Objects.requireNonNull(gridConfigs));
    return makeValueList(calculateWeightPercentage(widthConfigList, containerSize));
  }

  private void configureColumnWidths(final List<GridColumnConfiguration> headers) {
    GridColumnWidth[] widthEnums = initializeWidthsAndWeights(headers);
    for (GridColumnWidth widthEnum : widthEnums) {
      // A null width throws NullPointerException here. Enum values other than these three match no
      // case and add no output column.
      switch (widthEnum) {
        case DISTRIBUTE:
          // Weights are taken in column order from the queue, which holds exactly one entry per
          // DISTRIBUTE column.
          widthConfigList.add(ColumnWidthConfig.create(widthEnum, distributeWeights.poll()));
          break;
        case ICON:
        case NARROW:
          widthConfigList.add(ColumnWidthConfig.create(widthEnum));
          break;
      }
    }
  }

  private GridColumnWidth[] initializeWidthsAndWeights(final List<GridColumnConfiguration> headers) {
    GridColumnWidth[] widths = new GridColumnWidth[headers.size()];
    distributeWeights.clear();

    if(!headers.isEmpty()) {
      for(int i = 0; i < headers.size(); i++ ) {

        GridColumnConfiguration colConfig = headers.get(i);
        widths[i] = colConfig.getWidth();

        // Only DISTRIBUTE columns add a weight, and each adds one (an unset weight counts as 1, an
        // equal share), so the queue lines up with the DISTRIBUTE columns in order.
        if(widths[i] == GridColumnWidth.DISTRIBUTE) {
          distributeWeights.add(colConfig.getWeight() == null ? 1 : colConfig.getWeight());
        }
      }
    }
    return widths;
  }

  private double calculateWeightPercentage(final List<ColumnWidthConfig> columnConfigs, final int containerSize) {
    totalPXSizeOfContainer = containerSize;
    int totalWeight = 0;

    for(ColumnWidthConfig config : columnConfigs) {
      totalPXSizeOfContainer -= config.getValue();
      totalWeight += config.getWeight();
    }

    // A fixed total above containerSize makes percentLeft negative, and so every DISTRIBUTE width
    // comes out negative too. A total weight of 0 or a containerSize of 0 gives a non-finite
    // double rather than an exception, because this is floating-point division.
    double percentLeft = 100d * (totalPXSizeOfContainer / containerSize);
    double weightUnitPercentValue = percentLeft / totalWeight;

    return weightUnitPercentValue;
  }

  private List<ComputedColumnWidth> makeValueList(final double weightUnitPercentValue) {
    List<ComputedColumnWidth> columnValueList = new ArrayList<ComputedColumnWidth>();

    for(ColumnWidthConfig config : widthConfigList) {

      if(config.getIsFixed()) {
        columnValueList.add(new ComputedColumnWidth(config.getValue(), Style.Unit.PX,
            config.getPadding(), config.getConfigurator()));
      }
      else {
        // A new configurator is built from the computed percentage instead of reusing the 0 PCT
        // one stored in the config, so the output carries the real share.
        double percentValue = config.getWeight() * weightUnitPercentValue;
        columnValueList.add(new ComputedColumnWidth(percentValue, Style.Unit.PCT,
            config.getPadding(), ColumnWidthConfigurator.FACTORY.buildWidthValueConfigurator(percentValue, Style.Unit.PCT)));
      }
    }

    return columnValueList;
  }
}
