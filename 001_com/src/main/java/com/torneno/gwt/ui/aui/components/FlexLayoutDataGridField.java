/*
 * Wraps a FlexLayoutDataGrid in a labelled FieldLayout built by UiBinder and passes nearly every
 * grid call straight to it, while required and validation styling go to the layout. Sort, range,
 * row-count and cell-preview events are re-fired with this field as their source. The first add
 * call for each kind registers one forwarding handler on the grid, and every caller's handler is
 * registered on the field itself. The grid must exist before createAndBindUi, because the template
 * takes it as a provided field.
 */
package com.torneno.gwt.ui.aui.components;

import com.talsatra.css.tempo.EmptyDataGridResources;
import com.talsatra.gwt.components.framework.GwtValidationMessage;
import com.talsatra.gwt.components.ui.FieldLayout;
import com.talsatra.gwt.components.ui.FieldLayoutComponentImpl;
import com.google.gwt.core.client.GWT;
import com.google.gwt.dom.client.Style;
import com.google.gwt.event.shared.HandlerRegistration;
import com.google.gwt.safehtml.shared.SafeHtml;
import com.google.gwt.uibinder.client.UiBinder;
import com.google.gwt.uibinder.client.UiField;
import com.google.gwt.user.cellview.client.AbstractPager;
import com.google.gwt.user.cellview.client.CellTable;
import com.google.gwt.user.cellview.client.Column;
import com.google.gwt.user.cellview.client.ColumnSortEvent;
import com.google.gwt.user.cellview.client.ColumnSortList;
import com.google.gwt.user.cellview.client.HasKeyboardPagingPolicy;
import com.google.gwt.user.cellview.client.HasKeyboardSelectionPolicy;
import com.google.gwt.user.cellview.client.Header;
import com.google.gwt.user.client.ui.Widget;
import com.google.gwt.view.client.AbstractDataProvider;
import com.google.gwt.view.client.CellPreviewEvent;
import com.google.gwt.view.client.ProvidesKey;
import com.google.gwt.view.client.Range;
import com.google.gwt.view.client.RangeChangeEvent;
import com.google.gwt.view.client.RowCountChangeEvent;
import com.google.gwt.view.client.SelectionModel;

import java.util.List;

public abstract class FlexLayoutDataGridField<T> extends FieldLayoutComponentImpl implements FlexLayoutDataGridFieldArchetype<T> {
  /**
   * Builds the FieldLayout template and injects dataGrid into it.
   */
  private static final Binder binder = GWT.create(Binder.class);

  /**
   * Provided rather than created by the template, so the constructor must assign it before
   * binding.
   */
  @UiField(provided = true)
  FlexLayoutDataGrid<T> dataGrid;

  /**
   * Each flag records that the forwarding handler for one event kind is already on the grid; the
   * flags are never reset, and removing a caller's registration leaves the forwarder in place.
   */
  private boolean columnSortHandlerInitialized;
  private boolean rangeChangeHandlerInitialized;
  private boolean rowCountHandlerInitialized;
  private boolean cellPreviewHandlerInitialized;
  /**
   * Created once and shared by every instance, so every grid is styled with these same resources.
   */
  private final static CellTable.Resources resources = GWT.create(EmptyDataGridResources.class);

  public FlexLayoutDataGridField(int pageSize,
                                 ProvidesKey<T> keyProvider,
                                 boolean overrideKeyboard,
                                 FieldLayout.ClientLabelPosition labelPosition) {
    super(labelPosition);
    dataGrid = new FlexLayoutDataGrid<T>(pageSize, resources, keyProvider, overrideKeyboard);
    // Binding reads dataGrid, so it must come after the assignment above; fieldLayout is
    // configured only after the widget is built and initialised.
    initWidget(binder.createAndBindUi(this));
    fieldLayout.setHorizontalScrolling(true);
  }

  /**
   * Instructions are placed above the grid.
   */
  protected FieldLayout.InstructionsPosition instructionsPosition() {
    return FieldLayout.InstructionsPosition.TOP;
  }

  interface Binder extends UiBinder<FieldLayout, FlexLayoutDataGridField<?>> {
  }

  @Override
  public Widget asWidget() {
    // Returns the field rather than the inner grid, so containers add the whole labelled layout.
    return this;
  }

  @Override
  public void setEmptyTableWidget(Widget widget) {
    dataGrid.setEmptyTableWidget(widget);
    // The emptyGridMessage class is added to the given widget's own element, so styles can target
    // the message.
    widget.asWidget().getElement().addClassName("emptyGridMessage");
  }

  @Override
  public HandlerRegistration addColumnSortHandler(ColumnSortEvent.Handler asyncHandler) {
    // Forward the grid's events with this field as source; the forwarding
    // handler is registered on the grid only once
    if (!columnSortHandlerInitialized) {
      columnSortHandlerInitialized = true;
      dataGrid.addColumnSortHandler(new ColumnSortEvent.Handler() {
        @Override
        public void onColumnSort(ColumnSortEvent event) {
          // Fires a new event carrying the grid's sort list, so the field's handlers see the same
          // columns and order as the grid.
          ColumnSortEvent.fire(FlexLayoutDataGridField.this, event.getColumnSortList());
        }
      });
    }
    // Each caller's handler is added to the field, and the returned registration removes only that
    // handler.
    return addHandler(asyncHandler, ColumnSortEvent.getType());
  }

  @Override
  public void associateDataProvider(AbstractDataProvider<T> dataProvider) {
    // The provider drives the inner grid, so range and row-count changes start there and reach the
    // field only through the forwarders.
    dataGrid.associateDataProvider(dataProvider);
  }

  @Override
  public void enablePaging(AbstractPager pager) {
    dataGrid.enablePaging(pager);
  }

  @Override
  public ColumnSortList getColumnSortList() {
    return dataGrid.getColumnSortList();
  }

  @Override
  public void disablePaging() {
    dataGrid.disablePaging();
  }

  @Override
  public void addColumn(Column<T, ?> col) {
    // This and the other column methods below work on the inner grid's columns, so indexes from
    // getColumnIndex and getColumn refer to that grid.
    dataGrid.addColumn(col);
  }

  @Override
  public void addColumn(Column<T, ?> col, Header<?> header) {
    dataGrid.addColumn(col, header);
  }

  @Override
  public void addColumn(Column<T, ?> col, Header<?> header, Header<?> footer) {
    dataGrid.addColumn(col, header, footer);
  }

  @Override
  public void addColumn(Column<T, ?> col, String headerString) {
    dataGrid.addColumn(col, headerString);
  }

  @Override
  public void addColumn(Column<T, ?> col, SafeHtml headerHtml) {
    dataGrid.addColumn(col, headerHtml);
  }

  @Override
  public void addColumn(Column<T, ?> col, String headerString, String footerString) {
    dataGrid.addColumn(col, headerString, footerString);
  }

  @Override
  public void addColumn(Column<T, ?> col, SafeHtml headerHtml, SafeHtml footerHtml) {
    dataGrid.addColumn(col, headerHtml, footerHtml);
  }

  @Override
  public void removeColumn(Column<T, ?> col) {
    dataGrid.removeColumn(col);
  }

  @Override
  public void removeColumn(int index) {
    dataGrid.removeColumn(index);
  }

  @Override
  public void setColumnWidth(Column<T, ?> column, double width, Style.Unit unit) {
    dataGrid.setColumnWidth(column, width, unit);
  }

  @Override
  public void clearColumnWidth(Column<T, ?> column) {
    dataGrid.clearColumnWidth(column);
  }

  @Override
  public int getColumnIndex(Column<T, ?> column) {
    return dataGrid.getColumnIndex(column);
  }

  @Override
  public Column<T, ?> getColumn(int col) {
    return dataGrid.getColumn(col);
  }

  @Override
  public int getColumnCount() {
    return dataGrid.getColumnCount();
  }

  @Override
  public void addSelectionColumn() {
    dataGrid.addSelectionColumn();
  }

  @Override
  public void addSelectionColumn(boolean addSelectPageHeader) {
    dataGrid.addSelectionColumn(addSelectPageHeader);
  }

  @Override
  public void addSelectionColumn(boolean addSelectPageHeader, boolean enabled) {
    dataGrid.addSelectionColumn(addSelectPageHeader, enabled);
  }

  @Override
  public void setSelectionModel(SelectionModel<? super T> selectionModel,
                                CellPreviewEvent.Handler<T> selectionEventManager) {
    dataGrid.setSelectionModel(selectionModel, selectionEventManager);

  }

  @Override
  public void enableUserSelection(boolean enable) {
    dataGrid.enableUserSelection(enable);
  }

  public SelectionModel<? super T> getSelectionModel() {
    return dataGrid.getSelectionModel();
  }

  public T getVisibleItem(int indexOnPage) {
    return dataGrid.getVisibleItem(indexOnPage);
  }

  public int getVisibleItemCount() {
    return dataGrid.getVisibleItemCount();
  }

  public Iterable<T> getVisibleItems() {
    return dataGrid.getVisibleItems();
  }

  public void setRowData(int start, List<? extends T> values) {
    // start is an absolute row index, and the values replace the rows from that index on.
    dataGrid.setRowData(start, values);
  }

  @Override
  public void setRowData(List<? extends T> values) {
    dataGrid.setRowData(values);
  }

  public void setSelectionModel(SelectionModel<? super T> selectionModel) {
    dataGrid.setSelectionModel(selectionModel);
  }

  public void setVisibleRangeAndClearData(Range range, boolean forceRangeChangeEvent) {
    // With forceRangeChangeEvent true a range event fires even if the range is unchanged, and it
    // reaches the field's handlers once addRangeChangeHandler has been called.
    dataGrid.setVisibleRangeAndClearData(range, forceRangeChangeEvent);
  }

  public HandlerRegistration addRangeChangeHandler(RangeChangeEvent.Handler handler) {
    // Forward the grid's events with this field as source; the forwarding
    // handler is registered on the grid only once
    if (!rangeChangeHandlerInitialized) {
      rangeChangeHandlerInitialized = true;
      dataGrid.addRangeChangeHandler(new RangeChangeEvent.Handler() {
        @Override
        public void onRangeChange(RangeChangeEvent event) {
          // Only the new range is copied; for example, a move to rows 20 to 29 is reported on the
          // field as a Range with start 20 and length 10.
          RangeChangeEvent.fire(FlexLayoutDataGridField.this, event.getNewRange());
        }
      });
    }
    return addHandler(handler, RangeChangeEvent.getType());

  }

  public HandlerRegistration addRowCountChangeHandler(RowCountChangeEvent.Handler handler) {
    // Forward the grid's events with this field as source; the forwarding
    // handler is registered on the grid only once
    if (!rowCountHandlerInitialized) {
      rowCountHandlerInitialized = true;
      dataGrid.addRowCountChangeHandler(new RowCountChangeEvent.Handler() {
        @Override
        public void onRowCountChange(RowCountChangeEvent event) {
          // Both the count and its exactness are passed on, so an estimated count stays marked as
          // not exact.
          RowCountChangeEvent.fire(FlexLayoutDataGridField.this, event.getNewRowCount(), event.isNewRowCountExact());
        }
      });
    }
    return addHandler(handler, RowCountChangeEvent.getType());
  }

  @Override
  public int getRowCount() {
    return dataGrid.getRowCount();
  }

  @Override
  public Range getVisibleRange() {
    return dataGrid.getVisibleRange();
  }

  @Override
  public boolean isRowCountExact() {
    return dataGrid.isRowCountExact();
  }

  public void setRowCount(int count) {
    dataGrid.setRowCount(count);

  }

  public void setRowCount(int count, boolean isExact) {
    dataGrid.setRowCount(count, isExact);

  }

  @Override
  public void setVisibleRange(int start, int length) {
    dataGrid.setVisibleRange(start, length);
  }

  public void setVisibleRange(Range range) {
    dataGrid.setVisibleRange(range);
  }

  public HandlerRegistration addCellPreviewHandler(CellPreviewEvent.Handler<T> handler) {
    // Forward the grid's events with this field as source; the forwarding
    // handler is registered on the grid only once
    if (!cellPreviewHandlerInitialized) {
      cellPreviewHandlerInitialized = true;
      dataGrid.addCellPreviewHandler(new CellPreviewEvent.Handler<T>() {
        @SuppressWarnings("unchecked")
        @Override
        public void onCellPreview(CellPreviewEvent<T> event) {
          // Copies the native event, context, value and both flags; the display stays the grid's
          // own, while the source of the new event is this field.
          CellPreviewEvent.fire(FlexLayoutDataGridField.this, event.getNativeEvent(), event.getDisplay(),
                                event.getContext(), event.getValue(), event.isCellEditing(),
                                event.isSelectionHandled());
        }
      });
    }
    return addHandler(handler, CellPreviewEvent.getType());

  }

  public HasKeyboardPagingPolicy.KeyboardPagingPolicy getKeyboardPagingPolicy() {
    return dataGrid.getKeyboardPagingPolicy();
  }

  public void setKeyboardPagingPolicy(HasKeyboardPagingPolicy.KeyboardPagingPolicy policy) {
    dataGrid.setKeyboardPagingPolicy(policy);

  }

  public HasKeyboardSelectionPolicy.KeyboardSelectionPolicy getKeyboardSelectionPolicy() {
    return dataGrid.getKeyboardSelectionPolicy();
  }

  public void setKeyboardSelectionPolicy(HasKeyboardSelectionPolicy.KeyboardSelectionPolicy policy) {
    dataGrid.setKeyboardSelectionPolicy(policy);

  }

  @Override
  public void setWidth(String width) {
    // Sizes the inner grid, not the layout around it.
    dataGrid.setWidth(width);

  }

  @Override
  public void setHeight(String height) {
    dataGrid.setHeight(height);

  }

  public void setTabIndex(int tabIndex) {
    dataGrid.setTabIndex(tabIndex);
  }

  @Override
  public void redraw() {
    dataGrid.redraw();
  }

  @Override
  public void showMessage(String message) {
    dataGrid.showMessage(message);
  }

  @Override
  public void showMessage(String message, int hideInMs) {
    dataGrid.showMessage(message, hideInMs);
  }

  @Override
  public void hideMessage() {
    dataGrid.hideMessage();
  }

  @Override
  public ProvidesKey<T> getKeyProvider() {
    return dataGrid.getKeyProvider();
  }

  @Override
  public void setTableLayoutFixed(boolean isFixed) {
    dataGrid.setTableLayoutFixed(isFixed);

  }

  @Override
  public void setWidth(String width, boolean isFixedLayout) {
    dataGrid.setWidth(width, isFixedLayout);

  }

  public void setBackgroundColor(String color) {
    // Set as an inline style on the inner cell table element, so it overrides class rules that
    // lack !important, and the outer grid and layout keep their own colours.
    dataGrid.getCellTable().getElement().getStyle().setBackgroundColor(color);
  }
  
  public void setBorderColor(String color) {
    dataGrid.getCellTable().getElement().getStyle().setBorderColor(color);
  }

  @Override
  public void setRequired(boolean required) {
    // Required state and validation styling are shown by the surrounding layout, not by the grid.
    fieldLayout.setRequired(required);
  }

  public void setValidationStyle(GwtValidationMessage message) {
    fieldLayout.setValidationStyle(message);
  }

  @Override
  public void setValidationStyle(List<GwtValidationMessage> messages) {
    fieldLayout.setValidationStyle(messages);
  }

  @Override
  public void clearValidationStyle() {
    fieldLayout.clearValidationStyle();
  }

  public void setKeyboardCallback(FlexLayoutDataGrid.KeyboardCallback callback) {
    // Takes effect only when the grid was built with overrideKeyboard true.
    dataGrid.setKeyboardCallback(callback);
  }

  @Override
  public void fixHeaders() {
    dataGrid.fixHeaders();
  }

  @Override
  public void flush() {
    dataGrid.flush();
  }

  @Override
  public void useStyleFlush() {
    dataGrid.useStyleFlush();
  }

  @Override
  public void useStyleNoWrap() {
    dataGrid.useStyleNoWrap();
  }

  @Override
  public String toString() {
    // Describes the field by the string form of its root element.
    return getElement().toString();
  }
}
