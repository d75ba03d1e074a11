package com.torneno.gwt.tempo.client.designer;

import com.talsatra.gwt.components.framework.SailSelectionCompatible;
import com.talsatra.gwt.components.highlight.HighlightHelper;
import com.google.common.annotations.VisibleForTesting;
import com.google.gwt.core.client.GWT;
import com.google.gwt.user.cellview.client.SimplePager;
import com.google.gwt.user.client.ui.ComplexPanel;
import com.google.gwt.user.client.ui.Image;
import com.google.gwt.user.client.ui.Widget;
import com.google.gwt.view.client.HasRows;
import com.google.gwt.view.client.Range;

@SailSelectionCompatible
public class GridPager extends SimplePager {
  
  private final GridPagerHelper helper = new GridPagerHelper();
  
  /**
   * See {@link SimplePager#SimplePager}
   */
  public GridPager(TextLocation location, boolean showFastForwardButton, int fastForwardRows, boolean showLastPageButton) {
    this(location, GWT.<Resources> create(Resources.class), showFastForwardButton, fastForwardRows, showLastPageButton);
  }

  /**
   * See {@link SimplePager#SimplePager}
   */
  @VisibleForTesting
  public GridPager(TextLocation location, Resources resources, boolean showFastForwardButton, int fastForwardRows,
      boolean showLastPageButton) {
    super(location, resources, showFastForwardButton, fastForwardRows, showLastPageButton);
    // Selection handling runs only once, here. Any child widgets the pager adds after construction
    // keep their default selectability.
    handleSelection();
  }

  private void handleSelection() {
    HighlightHelper.makeSelectable(getElement());
    Widget w = getWidget();
    if (w instanceof ComplexPanel) {
      ComplexPanel panel = (ComplexPanel) w;
      for (int foo = 0; foo < panel.getWidgetCount(); foo++) {
        Widget curr = panel.getWidget(foo);
        if (curr != null) {
          // Button images are made unselectable so that selecting the pager text does not pick
          // them up. All other children stay selectable.
          if (curr instanceof Image) {
            HighlightHelper.makeUnselectable(curr.getElement());
          } else {
            HighlightHelper.makeSelectable(curr.getElement());
          }
        }
      }
    }
  }

  /**
   * Allows the pager to hook into the {@link HasPagingInfo} in the {@link GridField}.
   */
  public void initialize(GridField field) {
    helper.initialize(field);
  }

  /**
   * Jumps to the last page.
   */
  public void lastPage() {
    helper.lastPage();
  }

  /**
   * Jumps to the first page.
   */
  public void firstPage() {
    helper.firstPage();
  }

  /**
   * Goes to the next page.
   */
  public void nextPage() {
    helper.nextPage(getDisplay().getVisibleRange());
  }

  /**
   * Goes to the previous page.
   */
  public void previousPage() {
    helper.previousPage(getDisplay().getVisibleRange());
  }
  
  /**
   * Increments or decrements in the one-based index of the page.
   * 
   * @param startIndex the new start index
   * @param batchSize the size of the range.
   * 
   * This method follows the logic in {@link SimplePager#setPageStart}
   */
  public void setLocation(int startIndex, int batchSize) {
    // The page number is only used for the hasPage check below. A batchSize of zero throws
    // ArithmeticException here.
    int index = startIndex/batchSize;
    // A missing display, or an exact row count with no such page, leaves the range unchanged
    // instead of moving to an invalid page.
    if (getDisplay() == null || (isRangeLimited() && getDisplay().isRowCountExact()
        && !hasPage(index))) {
      // We don't know any of the following:
      // 1) total number of entities
      // 2) range max size
      // 3) current page
      // Therefore, we can't tell what the new range should be.
      return;
    }
    int pageSize = getPageSize();
    getDisplay().setVisibleRange(startIndex, pageSize);
  }

  /**
   * Sets the one-based index of the first item to display on the page.
   * 
   * @param index the index of first item
   *
   * This method is mostly a copy of SimplePager's except for the clamping of the index.
   * SimplePager will not allow you to set the start beyond the total count.  If the total count
   * is accurate then the request will be rejected.  This clamping will show the last page if the
   * user is trying to go to a start beyond the total count.
   */
  @Override
  public void setPageStart(int index) {
    if (this.getDisplay() != null) {
      Range range = this.getDisplay().getVisibleRange();
      int pageSize = getPageSize();
      // GWT SimplePager has the following statement.  
      // if (isRangeLimited() && display.isRowCountExact()) 
      // This checks if we know the total number of rows.  In our GridField, we can say that the
      // row count is not exact and therefore implement our own rule to prevent the index from
      // going further than the total number of rows. (rowCount is actually the total rows)
      
      if (isRangeLimited() && getDisplay().isRowCountExact() && index > getDisplay().getRowCount()) {
        // Clamping only applies once the index passes the row count. For 25 rows and a page size
        // of 10, an index of 40 becomes 15; the max below then keeps a short total from going
        // negative.
        index = Math.min(index, getDisplay().getRowCount() - pageSize);
      }
      /*
       * This is needed to account for the fact that we are in a one based system
       * instead of a zero based system.
       */
      index = Math.max(0, index);
      if (index != range.getStart()) {
        this.getDisplay().setVisibleRange(index, pageSize);
      }
    }
  }

  @Override
  protected String createText() {
    HasRows display = getDisplay();
    return LegacyGridPager.getTextData(display);
  }
  
  @VisibleForTesting
  public static class GridPagerHelper {
    
    private GridField gridField;
    private int batchSize;
    private int totalCount;

    /**
     * Instantiates a new grid pager helper.
     */
    protected GridPagerHelper() {}
    
    /**
     * Allows the pager to hook into the {@link HasPagingInfo} in the {@link GridField}.
     */
    public void initialize(GridField field) {
      this.gridField = field;
    }
    
    private void updateValues() {
      // The count is re-read before each move because the grid's total can change between clicks.
      // firstPage needs no refresh, since 1 never depends on it.
      this.totalCount = this.gridField.grid.getRowCount();
      this.batchSize = this.gridField.getPagingInfoBatchSize();
      // A batch size of -1 means everything is on one page, so the batch becomes the whole row
      // count.
      this.batchSize = batchSize == -1 ? totalCount : batchSize;
    }

    /**
     * Jumps to the last page.
     */
    public void lastPage() {
      updateValues();
      reevaluate(getMaxIndex());
    }

    /**
     * Jumps to the first page.
     */
    public void firstPage() {
      reevaluate(1);
    }

    /**
     * Goes to the next page.
     */
    public void nextPage(Range range) {
      updateValues();
      // Start indices here are one-based while Range starts are zero-based, hence the +1. With
      // start 0 and a batch of 10, the next index is 11, capped at the last page.
      reevaluate(Math.min(range.getStart() + batchSize + 1, getMaxIndex()));
    }
    
    /**
     * Goes to the previous page.
     */
    public void previousPage(Range range) {
      updateValues();
      // For example, with start 20 and a batch of 10, the previous index is 11. The result never
      // goes below 1.
      reevaluate(Math.max(1, range.getStart() - batchSize + 1));
    }

    /**
     * Returns the one-based start of the last page. For 25 rows and a batch of 10, the remainder 5
     * gives 21; for 30 rows it gives 21; with no rows it gives 1. A zero batch with rows gives
     * totalCount+1.
     */
    private int getMaxIndex() {
      int mod = 0;
      if (batchSize != 0) {
        mod = totalCount % batchSize;
      }
      if (totalCount == 0) {
        return 1;
      }
      return totalCount - (mod == 0 ? batchSize : mod) + 1;
    }
    
    private void reevaluate(int startIndex) {
      gridField.reevaluate(startIndex);
    }
  }
}
