/*
 * Applies a grid layout's column configuration to a grid widget. Sort indicators are set
 * immediately, while widths and side padding are set once the grid is attached, because they
 * depend on the header's measured width. The attach callback runs once and then unregisters
 * itself. Calculated widths are applied first, and any explicit percentage widths then override
 * them column by column.
 */
package com.torneno.gwt.tempo.client.designer;

import com.talsatra.gwt.components.ui.gridlayout.ComputedColumnWidth;
import com.torneno.core.expr.portable.cdt.SortStatus;
import com.torneno.gwt.tempo.client.designer.grid.GridLayoutColumnWidthCalculator;
import com.torneno.gwt.ui.aui.components.GridLayoutArchetype;
import com.torneno.type.cdt.AnyLinkField;
import com.torneno.type.cdt.DynamicLink;
import com.torneno.type.cdt.GridColumnConfiguration;
import com.torneno.type.cdt.GridLayout;
import com.torneno.type.cdt.Label;
import com.torneno.type.cdt.RowLayout;
import com.google.common.base.Strings;
import com.google.gwt.dom.client.Style;
import com.google.gwt.user.client.ui.IsWidget;

import java.util.List;

public class GridLayoutColumnAdapter {

    private GridLayoutArchetype grid;

    private GridLayout config;

    private ComponentStore store;

    private boolean hasSelection;

    private String[] columnWidthPercentages;

    private final GridLayoutColumnWidthCalculator columnWidthCalculator = new GridLayoutColumnWidthCalculator();

    public GridLayoutColumnAdapter(GridLayout config, GridLayoutArchetype grid, ComponentStore store,
            boolean hasSelection, String[] columnWidthPercentages) {
        this.config = config;
        this.grid = grid;
        this.store = store;
        this.hasSelection = hasSelection;
        this.columnWidthPercentages = new String[columnWidthPercentages.length];
        // Copying the array means later changes by the caller cannot alter the percentages applied
        // on attach.
        System.arraycopy(columnWidthPercentages, 0, this.columnWidthPercentages, 0, columnWidthPercentages.length);
    }

    public void handleGridLayoutColumns() {
        Runnable columnWidthCallBack = new Runnable() {

            @Override
            public void run() {
                setColumnWidthsAndStyling();
                // Unregistering means a later re-attach does not recompute or overwrite the
                // widths.
                grid.removeOnAttach(this);
            }
        };
        grid.onAttach(columnWidthCallBack);
        setSortColumns();
    }

    private void setSortColumns() {

        // Determine index of sorted columns and whether grid has a selection
        // column
        List<GridColumnConfiguration> columnConfigs = config.getColumnConfigs();
        List<Object> headerElements = config.getColumnHeaders();
        // A "true" selectable attribute shifts every grid column by one for the selection column,
        // so config column 0 becomes grid column 1, and the header label is looked up at the
        // shifted index too.
        int adjustForSelectable = Boolean.TRUE.toString().equals(config.getForeignAttributes().get(GridLayoutCreator.SELECTABLE)) ? 1 : 0;
        for (int columnIndex = 0; columnIndex < columnConfigs.size(); columnIndex++) {
            int adjustedColumnIndex = columnIndex + adjustForSelectable;
            SortStatus sortStatus = columnConfigs.get(columnIndex).getSortStatus();
            DynamicLink sort = columnConfigs.get(columnIndex).getSort();
            com.talsatra.gwt.components.ui.gridlayout.GridLayout.SortIndicatorAlign sortIndicatorAlign = com.talsatra.gwt.components.ui.gridlayout.GridLayout.SortIndicatorAlign.LEFT;
            // Only a first header element that is a RowLayout is consulted. The label's alignment,
            // upper-cased, is matched to a SortIndicatorAlign constant, and LEFT is used
            // otherwise.
            if (!headerElements.isEmpty() && headerElements.get(0) instanceof RowLayout) {
                RowLayout row = (RowLayout) headerElements.get(0);
                List<Object> rowContents = row.getContents();
                if (rowContents.size() > adjustedColumnIndex && rowContents.get(adjustedColumnIndex) instanceof Label) {
                    Label label = (Label) row.getContents().get(adjustedColumnIndex);
                    sortIndicatorAlign = com.talsatra.gwt.components.ui.gridlayout.GridLayout.SortIndicatorAlign.valueOf(label.getAlign().toString().toUpperCase());
                }
            }
            // A sort link widget is built only when the column configures one.
            IsWidget dynLink = (sort == null) ? null : store.buildComponent(sort, AnyLinkField.class);
            if (sortStatus == SortStatus.ASCENDING) {
                grid.setSortColumn(adjustedColumnIndex, true, dynLink, sortIndicatorAlign);
            } else if (sortStatus == SortStatus.DESCENDING) {
                grid.setSortColumn(adjustedColumnIndex, false, dynLink, sortIndicatorAlign);
            } else {
                // A null direction marks the column as sortable but not currently sorted.
                grid.setSortColumn(adjustedColumnIndex, null, dynLink, sortIndicatorAlign);
            }
        }
    }

    private void setColumnWidthsAndStyling() {
        // The header's offset width is only meaningful after attach, which is why this runs from
        // the attach callback.
        int containerSize = grid.getHeaderOffsetWidth();
        columnWidthCalculator.setHasSelection(hasSelection);
        List<ComputedColumnWidth> columnWidthValues =
            columnWidthCalculator.calculateColumnWidths(config.getColumnConfigs(), containerSize);
        for (int i = 0; i < columnWidthValues.size(); i++) {
            ComputedColumnWidth columnValue = columnWidthValues.get(i);
            setWidth(i, columnValue);
            setColumnSidePadding(i, columnValue);
        }
        applyPercentageColumnWidthsIfPresent();
    }

    private void setColumnSidePadding(int columnIndex, ComputedColumnWidth widthValue) {
        // Zero padding clears any earlier padding instead of setting an explicit zero.
        if (0.0 == widthValue.getPadding()) {
            grid.clearColumnSidePadding(columnIndex);
        } else {
            grid.setColumnSidePadding(columnIndex, widthValue.getPadding(), widthValue.getUnit());
        }
    }

    private void setWidth(int columnIndex, ComputedColumnWidth widthValue) {
        grid.setWidth(columnIndex, widthValue);
    }

    private void applyPercentageColumnWidthsIfPresent() {
        // Percentages are indexed from the first non-selection column. For example, with a
        // selection column and {"", "25"}, column 1 keeps its calculated width and column 2
        // becomes 25%. Empty, null or unparseable entries are skipped but still advance the
        // column.
        int column = firstIndexIgnoringSelection();
        for (String percentage : columnWidthPercentages) {
            if (!Strings.isNullOrEmpty(percentage)) {
                try {
                    grid.setWidth(column, new ComputedColumnWidth(Double.parseDouble(percentage), Style.Unit.PCT));
                } catch (NumberFormatException e) {
                    // Do nothing
                }
            }
            column++;
        }
    }

    private int firstIndexIgnoringSelection() {
        return hasSelection ? 1 : 0;
    }
}
