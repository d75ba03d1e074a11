package com.torneno.gwt.ui.aui.components;

import com.talsatra.gwt.components.framework.Component;
import com.google.gwt.dom.client.Style;
import com.google.gwt.event.shared.HandlerRegistration;
import com.google.gwt.safehtml.shared.SafeHtml;
import com.google.gwt.user.cellview.client.AbstractPager;
import com.google.gwt.user.cellview.client.Column;
import com.google.gwt.user.cellview.client.ColumnSortEvent;
import com.google.gwt.user.cellview.client.ColumnSortList;
import com.google.gwt.user.cellview.client.HasKeyboardPagingPolicy;
import com.google.gwt.user.cellview.client.Header;
import com.google.gwt.user.client.ui.Widget;
import com.google.gwt.view.client.AbstractDataProvider;
import com.google.gwt.view.client.CellPreviewEvent;
import com.google.gwt.view.client.HasData;
import com.google.gwt.view.client.ProvidesKey;
import com.google.gwt.view.client.SelectionModel;

import java.util.List;

/**
 * Schema for classes which present a grid of data
 */
public interface DataGridArchetype<T>
        extends Component, HasData<T>, HasKeyboardPagingPolicy
        {

  /**
   * Set the width of the DataTable.
   */
  void setWidth(final String width);

  /**
   * Set the height of the DataTable.
   */
  void setHeight(final String height);

  /**
   * Set a message to display when a table is empty.
   */
  void setEmptyTableWidget(final Widget widget);

  /**
   * Add a {@link ColumnSortEvent.Handler} to handle {@link ColumnSortEvent} events.
   */
  HandlerRegistration addColumnSortHandler(final ColumnSortEvent.Handler handler);

  /**
   * Associates this grid with a given data provider.
   */
  void associateDataProvider(AbstractDataProvider<T> dataProvider);

  /**
   * Enables pagination.
   *
   * It is expected that a pager widget is provided as a parameter.
   */
  void enablePaging(final AbstractPager pager);

  /**
   * Returns the column sort list of the DataTable.
   */
  ColumnSortList getColumnSortList();

  /**
   * Disables pagination.
   */
  void disablePaging();

  /**
   * Adds a column to the DataTable.
   */
   void addColumn(final Column<T, ?> column);

  /**
   * Adds a column to the DataTable.
   */
   void addColumn(final Column<T, ?> col, final Header<?> header);

  /**
   * Adds a column to the DataTable.
   */
  void addColumn(final Column<T, ?> col, final Header<?> header, final Header<?> footer);

  /**
   * Adds a column to the DataTable.
   */
  void addColumn(final Column<T, ?> col, final String headerString);

  /**
   * Adds a column to the DataTable.
   */
  void addColumn(final Column<T, ?> col, final SafeHtml headerHtml);

  /**
   * Adds a column to the DataTable.
   */
  void addColumn(final Column<T, ?> col, final String headerString, final String footerString);

  /**
   * Adds a column to the DataTable.
   */
  void addColumn(final Column<T, ?> col, final SafeHtml headerHtml, final SafeHtml footerHtml);

  /**
   * Removes a column.
   */
  void removeColumn(final Column<T, ?> col);

  /**
   * Removes the column at the specified index.
   */
  void removeColumn(final int index);

  /**
   * Sets the fixed width of a column.
   */
  void setColumnWidth(final Column<T, ?> column, final double width, final Style.Unit unit);

  /**
   * Clears the fixed width of a column.
   */
  void clearColumnWidth(final Column<T, ?> column);

  /**
   * Gets the index of a column.
   */
  int getColumnIndex(final Column<T, ?> column);

  /**
   * Get the Column at the specified index.
   */
  Column<T, ?> getColumn(final int i);

  /**
   * Get the number of Columns in this data table.
   */
  int getColumnCount();


  /**
   * Prepend a SelectionColumn to this DataTable.
   */
  void addSelectionColumn();

  /**
   * Prepend a SelectionColumn to this DataTable.
   */
  void addSelectionColumn(boolean addSelectPageHeader);

  /**
   * Prepend a SelectionColumn to this DataTable.
   */
  void addSelectionColumn(boolean addSelectPageHeader, boolean enabled);

  /**
   * Changes the selection model for this data table.
   */
  void setSelectionModel(final SelectionModel<? super T> selectionModel, final CellPreviewEvent.Handler<T> selectionEventManager);

  /**
   * Enables or disables whether the user should be permitted to manually select
   * rows in the DataTable.
   */
  void enableUserSelection(final boolean enable);


  /**
   * Redraws the DataTable with the current data of the data provider.
   */
  void redraw();

  /**
   * Displays an error message to the user.
   */
  void showMessage(final String message);

  /**
   * Displays an error message to the user.
   */
  void showMessage(final String message, final int millis);

  /**
   * Clears all messages from the user.
   */
  void hideMessage();

  /**
   * Get key extractor
   */
  ProvidesKey<T> getKeyProvider();

  /**
   * Set row data populate rows from a static list of data.
   * <p>
   * This method is a delegate to the underlying cell table.
   */
  void setRowData(final List<? extends T> values);


}
