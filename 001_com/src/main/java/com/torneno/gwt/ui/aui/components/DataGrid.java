package com.torneno.gwt.ui.aui.components;

import com.google.gwt.cell.client.Cell;
import com.google.gwt.cell.client.CheckboxCell;
import com.google.gwt.cell.client.ValueUpdater;
import com.google.gwt.core.client.GWT;
import com.google.gwt.dom.client.Style;
import com.google.gwt.event.shared.HandlerRegistration;
import com.google.gwt.safehtml.shared.SafeHtml;
import com.google.gwt.safehtml.shared.SafeHtmlBuilder;
import com.google.gwt.safehtml.shared.SafeHtmlUtils;
import com.google.gwt.uibinder.client.UiBinder;
import com.google.gwt.uibinder.client.UiField;
import com.google.gwt.user.cellview.client.AbstractCellTable;
import com.google.gwt.user.cellview.client.AbstractPager;
import com.google.gwt.user.cellview.client.Column;
import com.google.gwt.user.cellview.client.ColumnSortEvent;
import com.google.gwt.user.cellview.client.ColumnSortList;
import com.google.gwt.user.cellview.client.HasKeyboardPagingPolicy;
import com.google.gwt.user.cellview.client.HasKeyboardSelectionPolicy;
import com.google.gwt.user.cellview.client.Header;
import com.google.gwt.user.client.Timer;
import com.google.gwt.user.client.ui.Composite;
import com.google.gwt.user.client.ui.FlowPanel;
import com.google.gwt.user.client.ui.Label;
import com.google.gwt.user.client.ui.Widget;
import com.google.gwt.view.client.AbstractDataProvider;
import com.google.gwt.view.client.CellPreviewEvent;
import com.google.gwt.view.client.DefaultSelectionEventManager;
import com.google.gwt.view.client.ProvidesKey;
import com.google.gwt.view.client.Range;
import com.google.gwt.view.client.RangeChangeEvent;
import com.google.gwt.view.client.RowCountChangeEvent;
import com.google.gwt.view.client.SelectionModel;

import java.util.List;

/**
 * A "grid" for tabular data conjoined with an error message panel and a {@link FlowPanel} container for
 * the paging widget.
 *
 * @param <T> - The type of object displayed by the grid's rows
 */
public abstract class DataGrid<T> extends Composite
        implements DataGridArchetype<T> {
    private static final String HAS_SELECTION_COLUMN = "aui-DataGrid-Table-selectionColumn";

    /**
     * A controller which will disable all user selection.
     * <p>
     * You can programatically select rows via {@code selectionModel.setSelected(row, true)}
     */
    public static <T> DefaultSelectionEventManager<T> disabledUserSelectionManager() {
        return DefaultSelectionEventManager.createCustomManager(new DisabledUserSelectionEventTranslator<T>());
    }

    /** Binder which injects UI elements into this widget */
    private static DataGridUiBinder uiBinder = GWT.create(DataGridUiBinder.class);

    /** Label which displays messages to the user */
    @UiField Label errorMessageContainer;

    /** The cell table which will display our data */
    @UiField(provided = true) AbstractCellTable<T> dataTable;

    /** A container for a pager which may be used to page through data displayed by {@link DataGrid#dataTable} */
    @UiField FlowPanel pagerContainer;

    private Column<T, Boolean> selectionColumn;
    private CellPreviewEvent.Handler<T> selectionEventManager = DefaultSelectionEventManager.<T>createDefaultManager();

    /*
     * Have we initialized a header above the selection column to allow the user to quickly select all elements on the page
     */
    private boolean hasSelectPageHeader;

    /*
     * Flags which determine if we are already firing a particular event
     */
    private boolean columnSortHandlerInitialized;
    private boolean rangeChangeHandlerInitialized;
    private boolean rowCountHandlerInitialized;
    private boolean cellPreviewHandlerInitialized;


    /**
     * Create a data grid
     */
    public DataGrid(AbstractCellTable<T> dataTable) {
        this.dataTable = dataTable;
        // The table must be assigned before binding because the UiField is marked provided and the
        // binder reads it.
        initWidget(uiBinder.createAndBindUi(this));
        // Starts hidden; showMessage makes the label visible.
        errorMessageContainer.setVisible(false);
    }

    protected AbstractCellTable<T> getCellTable() {
      return dataTable;
    }

    @Override
    public void enablePaging(final AbstractPager pager) {
        // The pager is bound to the inner table, not to this grid, so it pages the table directly.
        pager.setDisplay(dataTable);
        // Cleared first so at most one pager is shown at a time.
        pagerContainer.clear();
        pagerContainer.add(pager);
    }

    @Override
    public void disablePaging() {
        // Each pager is detached from the table before removal so it stops tracking the table's
        // range; this cast assumes the container only ever holds pagers added by enablePaging.
        for (final Widget pager : pagerContainer) {
            ((AbstractPager) pager).setDisplay(null);
        }
        pagerContainer.clear();
    }

    @Override
    public void setEmptyTableWidget(final Widget widget) {
        dataTable.setEmptyTableWidget(widget);
    }

    @Override
    public void addColumn(final Column<T, ?> col) {
        dataTable.addColumn(col);
    }

    @Override
    public void addColumn(final Column<T, ?> col, final Header<?> header) {
        dataTable.addColumn(col, header);
    }

    @Override
    public void addColumn(final Column<T, ?> col, final Header<?> header, final Header<?> footer) {
        dataTable.addColumn(col, header, footer);
    }

    @Override
    public void addColumn(final Column<T, ?> col, final String headerString) {
        dataTable.addColumn(col, headerString);
    }

    @Override
    public void addColumn(final Column<T, ?> col, final SafeHtml headerHtml) {
        dataTable.addColumn(col, headerHtml);
    }

    @Override
    public void addColumn(final Column<T, ?> col, final String headerString, final String footerString) {
        dataTable.addColumn(col, headerString, footerString);
    }

    @Override
    public void addColumn(final Column<T, ?> col, final SafeHtml headerHtml, final SafeHtml footerHtml) {
        dataTable.addColumn(col, headerHtml, footerHtml);
    }

    @Override
    public void removeColumn(final Column<T, ?> col) {
        dataTable.removeColumn(col);
    }

    @Override
    public void removeColumn(final int index) {
        dataTable.removeColumn(index);
    }

    @Override
    public void setColumnWidth(final Column<T, ?> column, final double width, final Style.Unit unit) {
        dataTable.setColumnWidth(column, width, unit);
    }

    @Override
    public void clearColumnWidth(final Column<T, ?> column) {
        dataTable.clearColumnWidth(column);
    }

    @Override
    public void associateDataProvider(final AbstractDataProvider<T> dataProvider) {
        dataProvider.addDataDisplay(dataTable);
    }

    @Override
    public void setWidth(final String width) {
        dataTable.setWidth(width);
    }

    @Override
    public void setHeight(final String height) {
        dataTable.setHeight(height);
    }

    @Override
    public ColumnSortList getColumnSortList() {
        return dataTable.getColumnSortList();
    }

    @Override
    public Column<T, ?> getColumn(final int col) {
      // The selection column is always inserted at index 0, so caller indexes skip it; with a
      // selection column, index 0 returns the caller's first column, which the table holds at 1.
      return dataTable.getColumn(col + (hasSelectionColumn() ? 1 : 0));
    }

    private boolean hasSelectionColumn() {
        return (null != selectionColumn);
    }

    @Override
    public int getColumnCount() {
        // Unlike getColumn, this count includes the selection column when one exists, so it is one
        // more than the columns a caller added.
        return dataTable.getColumnCount();
    }

    @Override
    public int getColumnIndex(final Column<T, ?> column) {
        // This returns the table's own index, which counts the selection column; it is not shifted
        // the way getColumn's argument is.
        return dataTable.getColumnIndex(column);
    }

    @Override
    public HandlerRegistration addColumnSortHandler(final ColumnSortEvent.Handler handler) {
        // Fire the GWT ColumnEvent on our own event bus so widgets may be decoupled from tables
        if (!columnSortHandlerInitialized) {
          // The flag makes the table forwarder register once; every later handler is attached only
          // to this widget's own bus.
          columnSortHandlerInitialized = true;
          dataTable.addColumnSortHandler(new ColumnSortEvent.Handler() {
              @Override
              public void onColumnSort(final ColumnSortEvent event) {
                  // Re-fired with this grid as the source, so listeners never hold a reference to
                  // the inner table.
                  ColumnSortEvent.fire(DataGrid.this, event.getColumnSortList());
              }
          });
        }
        return addHandler(handler, ColumnSortEvent.getType());
    }

    @Override
    public SelectionModel<? super T> getSelectionModel() {
        return dataTable.getSelectionModel();
    }


    @Override
    public T getVisibleItem(final int indexOnPage) {
        return dataTable.getVisibleItem(indexOnPage);
    }

    @Override
    public int getVisibleItemCount() {
        return dataTable.getVisibleItemCount();
    }

    @Override
    public Iterable<T> getVisibleItems() {
        return dataTable.getVisibleItems();
    }

    @Override
    public void setRowData(final int start, final List<? extends T> values) {
        dataTable.setRowData(start, values);
    }

    @Override
    public final void setRowData(final List<? extends T> values) {
        // Row count, range and data are set together so the whole list shows as one page; for 25
        // values, count is 25 and the range is 0 to 25.
        dataTable.setRowCount(values.size());
        dataTable.setVisibleRange(0, values.size());
        dataTable.setRowData(0, values);
    }

    @Override
    public void setVisibleRangeAndClearData(final Range range, final boolean forceRangeChangeEvent) {
        dataTable.setVisibleRangeAndClearData(range, forceRangeChangeEvent);
    }

    @Override
    public HandlerRegistration addRangeChangeHandler(final RangeChangeEvent.Handler handler) {
      // Fire the GWT RangeChangeEvent on our own event bus so widgets may be decoupled from tables
      if (!rangeChangeHandlerInitialized) {
        // Registers the forwarder once, however many range handlers are added.
        rangeChangeHandlerInitialized = true;
        dataTable.addRangeChangeHandler(new RangeChangeEvent.Handler() {
          @Override
          public void onRangeChange(final RangeChangeEvent event) {
            RangeChangeEvent.fire(DataGrid.this, event.getNewRange());
          }
        });
      }
      return addHandler(handler, RangeChangeEvent.getType());
    }

    @Override
    public HandlerRegistration addRowCountChangeHandler(final RowCountChangeEvent.Handler handler) {
      // Fire the GWT RowCountChangeEvent on our own event bus so widgets may be decoupled from tables
      if (!rowCountHandlerInitialized) {
        // Registers the forwarder once, however many row count handlers are added.
        rowCountHandlerInitialized = true;
        dataTable.addRowCountChangeHandler(new RowCountChangeEvent.Handler() {
          @Override
          public void onRowCountChange(final RowCountChangeEvent event) {
            // The exactness flag is passed on so listeners can tell an estimated count from a
            // final one.
            RowCountChangeEvent.fire(DataGrid.this, event.getNewRowCount(), event.isNewRowCountExact());
          }
        });
      }
      return addHandler(handler, RowCountChangeEvent.getType());
    }

    @Override
    public int getRowCount() {
        return dataTable.getRowCount();
    }

    @Override
    public Range getVisibleRange() {
        return dataTable.getVisibleRange();
    }

    @Override
    public boolean isRowCountExact() {
        return dataTable.isRowCountExact();
    }

    @Override
    public void setRowCount(final int count) {
        dataTable.setRowCount(count);
    }

    @Override
    public void setRowCount(final int count, final boolean isExact) {
        dataTable.setRowCount(count, isExact);
    }

    @Override
    public void setVisibleRange(final int start, final int length) {
        dataTable.setVisibleRange(start, length);
    }

    @Override
    public void setVisibleRange(final Range range) {
        dataTable.setVisibleRange(range);
    }

    @Override
    public HandlerRegistration addCellPreviewHandler(final CellPreviewEvent.Handler<T> handler) {
      // Fire the GWT CellPreviewEvent on our own event bus so widgets may be decoupled from tables
      if (!cellPreviewHandlerInitialized) {
        // Registers the forwarder once, however many cell preview handlers are added.
        cellPreviewHandlerInitialized = true;
        dataTable.addCellPreviewHandler(new CellPreviewEvent.Handler<T>() {
          @Override
          public void onCellPreview(final CellPreviewEvent<T> event) {
            // All event fields, including the editing and selection-handled flags, are copied so
            // listeners see the same state the table reported.
            CellPreviewEvent.<T>fire(DataGrid.this, event.getNativeEvent(), event.getDisplay(), event.getContext(), event.getValue(),
                                     event.isCellEditing(), event.isSelectionHandled());
          }
        });
      }
      return addHandler(handler, CellPreviewEvent.getType());
    }

    @Override
    public HasKeyboardPagingPolicy.KeyboardPagingPolicy getKeyboardPagingPolicy() {
        return dataTable.getKeyboardPagingPolicy();
    }

    @Override
    public void setKeyboardPagingPolicy(final HasKeyboardPagingPolicy.KeyboardPagingPolicy policy) {
        dataTable.setKeyboardPagingPolicy(policy);
    }

    @Override
    public HasKeyboardSelectionPolicy.KeyboardSelectionPolicy getKeyboardSelectionPolicy() {
        return dataTable.getKeyboardSelectionPolicy();
    }

    @Override
    public void setKeyboardSelectionPolicy(final HasKeyboardSelectionPolicy.KeyboardSelectionPolicy policy) {
        dataTable.setKeyboardSelectionPolicy(policy);
    }

    @Override
    public void addSelectionColumn() {
      addSelectionColumn(false);
    }

    @Override
    public void addSelectionColumn(final boolean addSelectPageHeader) {
        addSelectionColumn(addSelectPageHeader, true);
    }

    @Override
    public void addSelectionColumn(final boolean addSelectPageHeader, final boolean enabled) {
      // If we already have a selection column, do nothing
      if (hasSelectionColumn()) {
          return;
      }

      //Add and configure a column which will control item selection
      Column<T, Boolean> selectColumn = addMultiSelectionColumn(addSelectPageHeader, enabled);
      // The checkbox column gets a fixed 40 pixel width.
      dataTable.setColumnWidth(selectColumn, 40, Style.Unit.PX);

      // Enable multi-selection
      if (enabled) {
          // Checkbox manager for column 0 matches where addMultiSelectionColumn inserts the
          // checkbox column; moving that column requires changing this index too.
          setSelectionModel(getSelectionModel(), DefaultSelectionEventManager.<T>createCheckboxManager(0));
      } else {
          // Sets the table's model directly, bypassing setSelectionModel, so the stored
          // selectionEventManager keeps its previous value for later re-enabling.
          dataTable.setSelectionModel(getSelectionModel(), DataGrid.<T>disabledUserSelectionManager());
      }

      // Host may programatically select/unselect rows in the DataTable using the Selection Model, so make note
      // of the column which we are employing to allow user's to select those rows.
      selectionColumn = selectColumn;
      hasSelectPageHeader = addSelectPageHeader;
    }

    private static final SafeHtml CHECK_INPUT_CHECKED = SafeHtmlUtils.fromSafeConstant("<input type=\"checkbox\" tabindex=\"-1\" checked/>");
    private static final SafeHtml CHECK_INPUT_UNCHECKED = SafeHtmlUtils.fromSafeConstant("<input type=\"checkbox\" tabindex=\"-1\"/>");
    private static final SafeHtml CHECK_INPUT_CHECKED_DISABLED = SafeHtmlUtils.fromSafeConstant("<input type=\"checkbox\" tabindex=\"-1\" checked disabled/>");
    private static final SafeHtml CHECK_INPUT_UNCHECKED_DISABLED = SafeHtmlUtils.fromSafeConstant("<input type=\"checkbox\" tabindex=\"-1\" disabled/>");

    /**
     * Add a multi-multi-selection {@code Column} to this grid. Multi-selection columns are similar to single selection columns but
     * include a checkbox in each cell to denote if it is selected.
     *
     * @return the multi-selection column
     */
    public Column<T, Boolean> addMultiSelectionColumn(final boolean addSelectPageHeader, final boolean enabled) {
        //Column which will display our checkboxes in the row
        Column<T, Boolean> checkColumn = new Column<T, Boolean>(new CheckboxCell(true, false) {
            /** {@inheritDoc} */
            @Override
            public void render(final Cell.Context context, final Boolean value, final SafeHtmlBuilder sb) {
                // Get element's selection state and add markup accordingly
                if ((value != null) && (value)) {
                  if (enabled) {
                    sb.append(CHECK_INPUT_CHECKED);
                  } else {
                    sb.append(CHECK_INPUT_CHECKED_DISABLED);
                  }
                } else {
                  if (enabled) {
                    sb.append(CHECK_INPUT_UNCHECKED);
                  } else {
                    sb.append(CHECK_INPUT_UNCHECKED_DISABLED);
                  }
                }
              }
            }) {

              /** {@inheritDoc} */
              @Override
              public Boolean getValue(final T object) {
                // Checkbox state comes from the selection model at render time, so programmatic
                // selection changes show after the next redraw.
                return getSelectionModel().isSelected(object);
              }
            };

        // The select-page header is only added when selection is enabled; otherwise a plain header
        // keeps the column height in line.
        if (enabled && (addSelectPageHeader)) {
            CheckboxCell headerCheckbox = new CheckboxCell() {
              private final SafeHtml INPUT_CHECKED = SafeHtmlUtils.fromSafeConstant("<input type=\"checkbox\" tabindex=\"-1\" checked/>");
              private final SafeHtml INPUT_UNCHECKED = SafeHtmlUtils.fromSafeConstant("<input type=\"checkbox\" tabindex=\"-1\"/>");

              /** {@inheritDoc} */
              @Override
              public void render(final Cell.Context context, final Boolean value, final SafeHtmlBuilder sb) {
                // Get selection state and add markup accordingly
                if ((value != null) && (value)) {
                  sb.append(INPUT_CHECKED);
                } else {
                  sb.append(INPUT_UNCHECKED);
                }
              }
            };


            //Add a header which - when checked - will select all items on the current page of results
            Header<Boolean> selectPageHeader = new Header<Boolean>(headerCheckbox) {
              /** {@inheritDoc} */
              @Override
              @SuppressWarnings("synthetic-access")
              public Boolean getValue() {
                // The header is checked only if every visible item is selected; the first
                // unselected item ends the scan.
                for (final T item : dataTable.getVisibleItems()) {
                  if (!getSelectionModel().isSelected(item)) {
                    return false;
                  }
                }
                // An empty page reports unchecked, so the header checkbox is never ticked when
                // there are no rows to select.
                return (dataTable.getVisibleItems().size() > 0);
              }
            };

            //When toggled, select or unselect the items on the current page of results
            selectPageHeader.setUpdater(new ValueUpdater<Boolean>() {
              /** {@inheritDoc} */
              @Override
              public void update(final Boolean value) {
                // Only the items on the current page change; selection of rows on other pages is
                // left as it is.
                for (final T item : dataTable.getVisibleItems()) {
                  getSelectionModel().setSelected(item, value);
                }
              }
            });

            // Add our new "page selection" column which has a header
            dataTable.insertColumn(0, checkColumn, selectPageHeader);
        } else {
          // Add an empty header to match the height of our siblings
          dataTable.insertColumn(0, checkColumn, SafeHtmlUtils.fromSafeConstant("<br/>"));
        }

        // Add the special CSS class
        dataTable.addStyleName(HAS_SELECTION_COLUMN);

        return checkColumn;
      }

    /**
     * Ignores every user selection event and never clears the current selection, so rows change
     * only through the selection model.
     */
    private static final class DisabledUserSelectionEventTranslator<T> implements DefaultSelectionEventManager.EventTranslator<T> {
      @Override
      public boolean clearCurrentSelection(final CellPreviewEvent<T> event) {
        return false;
      }
      @Override
      public DefaultSelectionEventManager.SelectAction translateSelectionEvent(final CellPreviewEvent<T> event) {
        return DefaultSelectionEventManager.SelectAction.IGNORE;
      }
    }

    /**
     * The UiBinder interface used by this widget.
     */
    interface DataGridUiBinder extends UiBinder<Widget, DataGrid<?>> {}


    @Override
    public void enableUserSelection(final boolean enable) {
      // If we care already have a selection column, reinialize it
      if (hasSelectionColumn()) {
        // The existing column is removed and the field cleared first because addSelectionColumn
        // returns early while selectionColumn is set.
        dataTable.removeColumn(selectionColumn);
        selectionColumn = null;
        addSelectionColumn(hasSelectPageHeader, enable);
      }
      // Or, if the host has enaged a selection model, re-initialize that selection model
      else {
        if (enable) {
          dataTable.setSelectionModel(getSelectionModel(), selectionEventManager);
        } else {
          dataTable.setSelectionModel(getSelectionModel(), DataGrid.<T>disabledUserSelectionManager());
        }
      }
    }

    @Override
    public void setSelectionModel(final SelectionModel<? super T> selectionModel) {
        setSelectionModel(selectionModel, selectionEventManager);
    }

    @Override
    public void setSelectionModel(final SelectionModel<? super T> selectionModel, final CellPreviewEvent.Handler<T> selectionEventManager) {
      // Stored so enableUserSelection(true) and setSelectionModel(model) can restore this manager
      // after selection was disabled.
      this.selectionEventManager = selectionEventManager;
      dataTable.setSelectionModel(selectionModel, selectionEventManager);
    }

    @Override
    public void redraw() {
        dataTable.redraw();
    }

    @Override
    public void showMessage(final String message) {
        errorMessageContainer.setText(message);
        errorMessageContainer.setVisible(true);
    }

    @Override
    public void showMessage(final String message, final int hideInMs) {
        showMessage(message);
        // Each call schedules its own timer, so an earlier timer can hide a newer message before
        // its own delay ends.
        new Timer() {
            @Override
            public void run() {
                hideMessage();
            }
        }.schedule(hideInMs);
    }

    @Override
    public void hideMessage() {
        // Text is cleared as well as hidden so a later setVisible(true) does not show a stale
        // message.
        errorMessageContainer.setText("");
        errorMessageContainer.setVisible(false);
    }

    @Override
    public ProvidesKey<T> getKeyProvider() {
      return dataTable.getKeyProvider();
    }


}
