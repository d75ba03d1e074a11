package com.torneno.gwt.tempo.client.designer;

import com.torneno.type.cdt.HasForeignAttributes;
import com.google.common.annotations.VisibleForTesting;

import javax.xml.namespace.QName;

public class GridHelper {

  private static final int MIN_ROWS_TO_HIDE_PAGER = 5;
  public static final String STYLE_NO_WRAP = "no_wrap";

  /**
   * The pager is hidden only if there is a single "page" of data, it has five or fewer rows
   * and the page starts without an offset.
   *
   * @return true if we should show the pager controls on the grid
   */
  final static boolean shouldShowPager(int batchSize, int totalRows, int pageStart) {
    // A batch size of -1 is treated as a single page of unlimited size. For example, batch 10 with
    // 25 rows means more than one page, but batch -1 with 25 rows does not.
    boolean moreThanOnePage = (totalRows > batchSize) && (batchSize != -1);
    // Any total above five rows shows the pager even when there is a single page; for example, six
    // rows with batch 10 shows it.
    boolean moreThanMinRows = totalRows > MIN_ROWS_TO_HIDE_PAGER;
    boolean hasOffset = pageStart > 0;
    return moreThanOnePage || moreThanMinRows || hasOffset;
  }

  static final QName NO_WRAP = new QName("nowrap");

  @VisibleForTesting
  final static boolean isNoWrap(HasForeignAttributes component) {
    // Any value other than "true", compared without regard to case, reads as false.
    String value = component.getForeignAttributes().get(NO_WRAP);
    if (value == null ) {
      return false;
    } else {
      return Boolean.valueOf(value);
    }
  }

}
