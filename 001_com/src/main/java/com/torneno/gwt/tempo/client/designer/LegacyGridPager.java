/*
 * Adapts the standard pager so that the previous-page step uses the page size given at
 * construction. Page-size and page-start changes are clamped to the row count when it is exact.
 * The paging label reads as first-last, "of" or "of over", then the total.
 */
package com.torneno.gwt.tempo.client.designer;

import com.google.gwt.core.client.GWT;
import com.google.gwt.i18n.client.Messages;
import com.google.gwt.i18n.client.NumberFormat;
import com.google.gwt.user.cellview.client.SimplePager;
import com.google.gwt.view.client.HasRows;
import com.google.gwt.view.client.Range;

public class LegacyGridPager extends SimplePager {
	/**
	 * Fixed step used by previousPage, independent of the current visible length.
	 */
	private int pageSize;

	static Text TEXT = GWT.create(Text.class);

	interface Text extends Messages {
		@Meaning("Text of the paging information that is shown at the bottom of paging grids")
		@DefaultMessage("{0}-{1} {2} {3}")
		String pagingInformation(String firstRow, String lastRow, String ofText, String totalRows);

		@Meaning("Text of 'of'")
		@DefaultMessage("of")
		String of();

		@Meaning("Text of 'of over'")
		@DefaultMessage("of over")
		String ofover();
	}

	public LegacyGridPager(TextLocation center, Resources pagerResources, boolean showFastForwardButton,
			int fastForwardRows, boolean showLastPageButton, int pageSize) {
		super(center, pagerResources, showFastForwardButton, fastForwardRows, showLastPageButton);
		this.pageSize = pageSize;
	}

	@Override
	public void previousPage() {
		if (getDisplay() != null) {
			Range range = getDisplay().getVisibleRange();
			// For example, with a step of 10 and the range starting at 20, the new start is 10,
			// which setPageStart then clamps.
			setPageStart(range.getStart() - pageSize);
		}
	}

    @Override
    public void setPageSize(int pageSize) {
      if (getDisplay() != null) {
        Range range = getDisplay().getVisibleRange();
        int pageStart = range.getStart();
        // When the new size exceeds an exact row count, the start is pulled back; for example 5
        // rows, size 10, start 20 gives -5, then 0.
        if (isRangeLimited() && getDisplay().isRowCountExact()
            && pageSize > getDisplay().getRowCount()) {
          pageStart = Math.min(pageStart, getDisplay().getRowCount() - pageSize);

        }
        pageStart = Math.max(0, pageStart);
        getDisplay().setVisibleRange(pageStart, pageSize);
      }
    }

	@Override
	public void setPageStart(int index) {
		if (getDisplay() != null) {
			Range range = getDisplay().getVisibleRange();
			int pageSize = getPageSize();
			// An exact count with range limiting pulls an overshooting start back to the last full
			// page; for example 25 rows, page size 10, index 30 gives 15.
			if (isRangeLimited() && getDisplay().isRowCountExact() && index > getDisplay().getRowCount()) {
				index = Math.min(index, getDisplay().getRowCount() - pageSize);
			}
			index = Math.max(0, index);
			// The range is left untouched when the start is unchanged.
			if (index != range.getStart()) {
				getDisplay().setVisibleRange(index, pageSize);
			}
		}
	}

	@Override
	protected String createText() {
		final HasRows display = getDisplay();
		return getTextData(display);
	}

	static String getTextData(HasRows display) {
		NumberFormat formatter = NumberFormat.getFormat("#,###");
		Range range = display.getVisibleRange();
		int pageStart = range.getStart() + 1;
		int pageSize = range.getLength();
		int dataSize = display.getRowCount();
		// For example, start 0, length 10 and 25 rows give "1-10 of 25"; the end never falls below
		// the first row.
		int endIndex = Math.min(dataSize, pageStart + pageSize - 1);
		endIndex = Math.max(pageStart, endIndex);
		boolean exact = display.isRowCountExact();
		return TEXT.pagingInformation(formatter.format(pageStart), formatter.format(endIndex),
				exact ? TEXT.of() : TEXT.ofover(), formatter.format(dataSize));
	}
}
