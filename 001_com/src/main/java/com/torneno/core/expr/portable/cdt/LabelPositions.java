/*
 * Names the label position for several field kinds plus a legacy fallback; all six constants are
 * ABOVE, yet each one can be changed on its own.
 */
package com.torneno.core.expr.portable.cdt;

public class LabelPositions {
  public static final LabelPosition DATE_TIME_FIELD = LabelPosition.ABOVE;
  public static final LabelPosition DATE_FIELD = LabelPosition.ABOVE;
  public static final LabelPosition FILE_UPLOAD_FIELD = LabelPosition.ABOVE;
  public static final LabelPosition GRID_FIELD = LabelPosition.ABOVE;
  public static final LabelPosition LEGACY_DEFAULT = LabelPosition.ABOVE;
  public static final LabelPosition NUMBER_FIELD = LabelPosition.ABOVE;
}
