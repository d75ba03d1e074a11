/*
 * Builds grid column configurations from JSON fragments and runs the width calculator over them
 * for a given container size. It then compares the numbers of the widths it returns, in mixed
 * units: pixels for the fixed column and percentages for the shared ones.
 */
package com.torneno.gwt.tempo.client.designer.grid;

import static org.junit.Assert.assertEquals;

import com.google.gson.Gson;
import com.talsatra.gwt.components.ui.gridlayout.ComputedColumnWidth;
import com.torneno.type.TestTypes;
import com.torneno.type.cdt.CdtModelFactory;
import com.torneno.type.cdt.GridColumnConfiguration;
import com.torneno.type.json.JsonContext;
import com.torneno.type.json.JsonConverter;

import java.util.ArrayList;
import java.util.List;

import org.junit.Test;

/** Column widths of a grid layout: fixed columns in pixels, DISTRIBUTE columns sharing the rest by weight. */
public class GridLayoutColumnWidthCalculatorTest {

  private static GridColumnConfiguration column(String json) {
    // The fragment gets the GridColumnConfiguration type tag added, so callers pass only the
    // column's own fields.
    Object tree = new Gson().fromJson(("{'#t':'GridColumnConfiguration'," + json + "}").replace('\'', '"'), Object.class);
    return (GridColumnConfiguration) CdtModelFactory.create(
        JsonConverter.fromJava(tree, new JsonContext(TestTypes.PROVIDER)), TestTypes.PROVIDER);
  }

  /** The widths as numbers; toString gives "value unit (padding p)". */
  private static List<Double> widths(int containerSize, GridColumnConfiguration... columns) {
    List<Double> values = new ArrayList<Double>();
    for (ComputedColumnWidth width : new GridLayoutColumnWidthCalculator().calculateColumnWidths(List.of(columns), containerSize)) {
      // The regex drops everything from the first character that is neither a digit nor a dot, so
      // "67.5 ..." leaves "67.5"; a width printed with a leading minus sign would leave an empty
      // string and fail to parse.
      values.add(Double.parseDouble(width.toString().replaceAll("[^0-9.].*", "")));
    }
    return values;
  }

  @Test
  public void eachDistributeColumnTakesItsOwnWeight() {
    // 630 of 700px are left beside the narrow column: 90%, shared 3 to 1.
    List<Double> widths = widths(700, column("'width':'NARROW','weight':1"), column("'width':'DISTRIBUTE','weight':3"),
        column("'width':'DISTRIBUTE','weight':1"));
    // The NARROW column's weight of 1 plays no part; the 90% left is split over weights 3 + 1 = 4,
    // giving 90 × 3 / 4 = 67.5 and 90 × 1 / 4 = 22.5.
    assertEquals(70, widths.get(0), 1e-9);
    assertEquals(67.5, widths.get(1), 1e-9);
    assertEquals(22.5, widths.get(2), 1e-9);
  }

  @Test
  public void aDistributeColumnWithoutWeightTakesAnEqualShare() {
    // With no fixed column the full 100% is shared, and the weightless column gets the same 50 as
    // the one with weight 1.
    List<Double> widths = widths(500, column("'width':'DISTRIBUTE'"), column("'width':'DISTRIBUTE','weight':1"));
    assertEquals(50, widths.get(0), 1e-9);
    assertEquals(50, widths.get(1), 1e-9);
  }
}
