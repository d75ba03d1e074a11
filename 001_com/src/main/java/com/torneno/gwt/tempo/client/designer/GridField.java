/*
 * Presents a paged, sortable data grid as one form value: a PagingInfo (one-based start, batch
 * size, sort), or a GridSelection that wraps that PagingInfo plus selected row ids whenever the
 * current value is a GridSelection. setData loads one page: it sets row counts, may add a checkbox
 * column and re-check rows that match the stored selection, rewrites the stored start index, and
 * attaches sort and range handlers. reevaluate, column-sort clicks and checkbox changes each
 * rebuild the value with getValue and send it as a ValueChangeEvent, so the owner can fetch a page
 * and call setData again. originalValue is the shared state: its type picks the mode, and setValue
 * compares against it before firing.
 */
package com.torneno.gwt.tempo.client.designer;

import com.talsatra.css.theme.ConfigurableStyle;
import com.talsatra.css.theme.ConfiguredStyleProvider;
import com.talsatra.gwt.components.dui.ComponentFocusRegistrationService;
import com.talsatra.gwt.components.dui.CompositeHasRestorableFocusHandler;
import com.talsatra.gwt.components.dui.HasRestorableFocus;
import com.talsatra.gwt.components.dui.SimpleFocusHandler;
import com.talsatra.gwt.components.framework.GwtValidationMessage;
import com.talsatra.gwt.components.framework.SailSelectionCompatible;
import com.talsatra.gwt.components.highlight.HighlightHelper;
import com.talsatra.gwt.components.ui.FieldLayout;
import com.torneno.gwt.tempo.client.commands.DataPage;
import com.torneno.gwt.ui.GWTSystem;
import com.torneno.gwt.ui.aui.components.BaseValidatableComposite;
import com.torneno.gwt.ui.aui.components.DataGrid;
import com.torneno.gwt.ui.aui.components.FlexLayoutDataGrid;
import com.torneno.suiteapi.type.TypedValue;
import com.torneno.type.cdt.GridSelection;
import com.torneno.type.cdt.PagingInfo;
import com.torneno.type.cdt.SortInfo;
import com.google.common.annotations.VisibleForTesting;
import com.google.common.base.Objects;
import com.google.common.collect.Lists;
import com.google.common.collect.Maps;
import com.google.common.collect.Sets;
import com.google.gwt.dom.client.Element;
import com.google.gwt.dom.client.NodeList;
import com.google.gwt.dom.client.Style;
import com.google.gwt.event.logical.shared.ValueChangeEvent;
import com.google.gwt.event.logical.shared.ValueChangeHandler;
import com.google.gwt.event.shared.HandlerRegistration;
import com.google.gwt.user.cellview.client.Column;
import com.google.gwt.user.cellview.client.ColumnSortEvent;
import com.google.gwt.user.cellview.client.ColumnSortList;
import com.google.gwt.user.cellview.client.HasKeyboardPagingPolicy;
import com.google.gwt.user.cellview.client.SimplePager;
import com.google.gwt.user.client.ui.Anchor;
import com.google.gwt.user.client.ui.FlowPanel;
import com.google.gwt.user.client.ui.Label;
import com.google.gwt.view.client.AsyncDataProvider;
import com.google.gwt.view.client.HasData;
import com.google.gwt.view.client.MultiSelectionModel;
import com.google.gwt.view.client.ProvidesKey;
import com.google.gwt.view.client.Range;
import com.google.gwt.view.client.SelectionChangeEvent;
import com.google.web.bindery.event.shared.EventBus;

import java.util.Collection;
import java.util.Collections;
import java.util.List;
import java.util.Map;
import java.util.Set;
import java.util.logging.Level;
import java.util.logging.Logger;

@SailSelectionCompatible
public class GridField extends BaseValidatableComposite<Object> implements GridFieldArchetype {
  private static final Logger LOG = Logger.getLogger(GridField.class.getName());

  final BaseFlexDataGridField grid;
  /**
   * Last page passed to setData, null until then; getSelectedIdsWhenNotReadonly iterates it, so
   * selection-mode value building expects setData to have run.
   */
  private DataPage<FlexibleDataObject> data;
  /**
   * One-based start written into every PagingInfo from getValue; fireReevaluate turns a zero-based
   * pager start of 20 into 21.
   */
  int oneBasedStartIndex = 1;
  private final GridPager pager;
  /**
   * Grid column to data field name, in column order; getRefreshedPagingInfo looks up column to
   * field and setValue(PagingInfo) searches field to column. Null until setUpColumns runs.
   */
  private Map<Column<?, ?>, String> columnToFieldMap;

  /**
   * A GridSelection here switches the field into selection mode; any other value is read as a
   * PagingInfo.
   */
  Object originalValue;
  private boolean enabled;
  private boolean readOnly = false;

  private GridFieldMultiSelectionModel selectionModel;

  /**
   * While IGNORE, the selection model schedules no SelectionChangeEvent and the handler fires no
   * value change, so rows checked by code are not reported as user input.
   */
  private SelectionModelFiresValueEvents selectionModelFiresValueEvents = SelectionModelFiresValueEvents.FIRE;
  /**
   * fireReevaluate sets IGNORE so column clicks are dropped; every setValue puts it back to
   * REPAINT_NOW.
   */
  private ColumnSortEvents columnSortEvents = ColumnSortEvents.REPAINT_NOW;
  private final GWTSystem gwtSystem;
  private static final boolean ADD_SELECT_PAGE_HEADER = true;

  /**
   * Builds the production grid and a centred pager, then makes a FlowPanel holding the grid this
   * widget's root and marks its element selectable.
   */
  public GridField(EventBus eventBus, int pageSize, FieldLayout.ClientLabelPosition labelPosition) {
    this(eventBus, pageSize, new BaseFlexDataGridField(pageSize, true, labelPosition), new GridPager(SimplePager.TextLocation.CENTER, false, 0, true), GWTSystem.get());
    FlowPanel panel = new FlowPanel();
    panel.add(grid);
    initWidget(panel);
    HighlightHelper.makeSelectable(getElement());
  }
  
  /**
   * Injects grid, pager and system for tests; this form never calls initWidget, so the public
   * constructor supplies the root widget.
   */
  @VisibleForTesting
  public GridField(EventBus eventBus, int pageSize, BaseFlexDataGridField gridField, GridPager pager, GWTSystem gwtSystem) {
    log("Created!");

    this.gwtSystem = gwtSystem;

    this.grid = gridField;
    this.pager = pager;
    this.pager.initialize(this);
    // Keyboard movement stays inside the current page; page changes go through the callback below,
    // which forwards to the pager.
    grid.setKeyboardPagingPolicy(HasKeyboardPagingPolicy.KeyboardPagingPolicy.CURRENT_PAGE);
    
    grid.setKeyboardCallback(new FlexLayoutDataGrid.KeyboardCallback() {

      @Override
      public void nextPage() {
        pager.nextPage();
      }

      @Override
      public void prevPage() {
        pager.previousPage();
      }

      @Override
      public void firstPage() {
        pager.firstPage();
      }

      @Override
      public void lastPage() {
        pager.lastPage();
      }

    });
    grid.enablePaging(pager);
    
    // A page size of zero or less keeps the pager's own size.
    if (pageSize > 0) {
      this.pager.setPageSize(pageSize);
    }

    grid.setBackgroundColor(ConfiguredStyleProvider.getStyle(ConfigurableStyle.BACKGROUND_COLOR));
    grid.setBorderColor(ConfiguredStyleProvider.getStyle(ConfigurableStyle.ACCENT_COLOR));
    
    // -1 keeps the grid out of the tab order; its links are registered for focus through
    // registerFocusableElements.
    grid.setTabIndex(-1);
  }

  /**
   * Moves the start index and re-sends the current value with events on; a ValueChangeEvent fires
   * only if the rebuilt value differs from originalValue.
   */
  void reevaluate(int oneBasedStartIndex) {
    this.oneBasedStartIndex = oneBasedStartIndex;
    setValue(getValue(), true);
  }

  @Override
  public void setUpColumns(List<BaseFlexDataGridField.DataColumn> columns) {
	// Removes from the last index down so each removal leaves the lower indices in place.
	for (int i = grid.getColumnCount() - 1; i >= 0; i--) {
		  grid.removeColumn(i);
	  }
    grid.setUpColumns(columns);

    // Rebuilt on each call, so fields of removed columns no longer resolve to a sort.
    columnToFieldMap = Maps.newLinkedHashMap();
    for (BaseFlexDataGridField.DataColumn c : columns) {
      columnToFieldMap.put(c.getColumn(), c.getFieldName());
    }
    
  }

  @Override
  public void enableSorting() {
    grid.enableSorting();
  }

  @Override
  public void setData(final DataPage<FlexibleDataObject> data) {
    // Assigned first because setPagingInfo below, in selection mode, rebuilds the selection by
    // scanning these rows.
    this.data = data;

    final int dataTotalCount = data.getTotalCount();
    grid.setRowCount(dataTotalCount);
    doStatisticsCheckpoint();
    
    maybeSetupSelectionSupport(data);
    maybeCheckSelectedRows(data);

    final Range range = data.getRange();
    final int rangeStart = range.getStart();

    // Replaces the stored start with the page's range start plus one, keeping the batch size;
    // range start 40 gives start 41.
    setPagingInfo(pagingInfo(rangeStart + 1, getPagingInfoBatchSize()));

    // Each setData call adds another handler; all route through maybeSortAndRefresh and the
    // current ColumnSortEvents state.
    grid.addColumnSortHandler(new ColumnSortEvent.Handler() {
      public void onColumnSort(ColumnSortEvent event) {
        log("column click");
        maybeSortAndRefresh(event);
      }
    });
    final int batchSize = getPagingInfoBatchSize();
    // The provider ignores the requested range and pushes this page's rows at its start offset, so
    // rows change only through a new setData.
    grid.associateDataProvider(new AsyncDataProvider<FlexibleDataObject>() {
      @Override
      protected void onRangeChanged(HasData<FlexibleDataObject> display) {
        updateRowData(rangeStart, data.getFlexData());
      }
    });
    
    updateToolbar(rangeStart, batchSize, dataTotalCount);

    // A disabled field gets the selection model with a manager that blocks user selection.
    if (!enabled) {
      vetoFutureSelections();
    }
  }

  private void maybeSetupSelectionSupport(DataPage<FlexibleDataObject> data) {
    if (shouldShowSelectionColumn()) {
      grid.addSelectionColumn(ADD_SELECT_PAGE_HEADER, shouldEnableCheckboxes());
      grid.setSelectionModel(selectionModel());
    }
  }

  /**
   * The checkbox column appears only in selection mode and only when the field is not read-only.
   */
  private boolean shouldShowSelectionColumn() {
    return isSelecting() && false == isReadOnly();
  }

  private boolean shouldEnableCheckboxes() {
    return isEnabled();
  }

  /**
   * Created once and reused by later setData calls, so its change handler is registered only once.
   */
  private GridFieldMultiSelectionModel selectionModel() {
    if (null == selectionModel) {
      GridFieldMultiSelectionModel selection = new GridFieldMultiSelectionModel();
      selection.addSelectionChangeHandler(checkBoxChangeFiresValueChange());
      selectionModel = selection;
    }
    return selectionModel;
  }

  private void vetoFutureSelections() {
    grid.setSelectionModel(selectionModel(), DataGrid.disabledUserSelectionManager());
  }

  private class GridFieldMultiSelectionModel extends MultiSelectionModel<FlexibleDataObject> {
    private GridFieldMultiSelectionModel() {
      super(BaseFlexDataGridField.PROVIDES_KEY);
    }

    @Override
    protected void scheduleSelectionChangeEvent() {
      if (SelectionModelFiresValueEvents.FIRE == selectionModelFiresValueEvents) {
        super.scheduleSelectionChangeEvent();
      }
    }
  }

  private void maybeCheckSelectedRows(DataPage<FlexibleDataObject> data) {
    if (shouldShowSelectionColumn()) {
      Collection<TypedValue> ids = selectedIds();

      if (false == ids.isEmpty()) {
        checkSelectedRows(data, ids);
      }
    }
  }

  /**
   * Converts the stored selection to TypedValues for matching against row keys; a null list gives
   * an empty result. Every caller runs in selection mode, where getGridSelection is non-null.
   */
  private Collection<TypedValue> selectedIds() {
    List<TypedValue> typedValues = Lists.newArrayList();
    List<Object> pojos = getGridSelection().getSelected();
    if (null != pojos) {
      for (Object pojo : pojos) {
        typedValues.add(GwtTypedValues.toTypedValue(pojo));
      }
    }
    return typedValues;
  }

  private void checkSelectedRows(DataPage<FlexibleDataObject> data, Collection<TypedValue> ids) {
    // Indexes this page's rows by key; selected ids with no row on this page are skipped below.
    Map<Object, FlexibleDataObject> idToValue = Maps.newHashMap();
    ProvidesKey<FlexibleDataObject> keyProvider = BaseFlexDataGridField.PROVIDES_KEY;
    for (FlexibleDataObject item : data.getFlexData()) {
      idToValue.put(keyProvider.getKey(item), item);
    }

    // Events stay off while the model is cleared and refilled; afterwards the mode follows
    // isEnabled, so a disabled field stays on IGNORE.
    selectionModelFiresValueEvents = SelectionModelFiresValueEvents.IGNORE;
    GridFieldMultiSelectionModel selectionModel = selectionModel();
    selectionModel.clear();
    for (TypedValue id : ids) {
      FlexibleDataObject item = idToValue.get(id);
      if (null != item) {
        selectionModel.setSelected(item, true);
      }
    }
    // It would be nicer to actually save the original event firing state mode, and reset it to that.
    selectionModelFiresValueEvents = isEnabled() ? SelectionModelFiresValueEvents.FIRE : SelectionModelFiresValueEvents.IGNORE;
  }

  private SelectionChangeEvent.Handler checkBoxChangeFiresValueChange() {
    return new SelectionChangeEvent.Handler() {
      @Override
      public void onSelectionChange(SelectionChangeEvent event) {
        maybeFireReevaluate();
      }
    };
  }

  private void maybeFireReevaluate() {
    if (SelectionModelFiresValueEvents.FIRE == selectionModelFiresValueEvents) {
      fireReevaluate();
    }
  }

  /**
   * Turns the pager's zero-based start into a one-based one (10 becomes 11), drops column clicks
   * until the next setValue, and fires the current value without updating originalValue.
   */
  private void fireReevaluate() {
    log("Doing re-eval and ignoring future column click events");
    oneBasedStartIndex = pager.getPageStart() + 1;
    columnSortEvents = ColumnSortEvents.IGNORE;
    ValueChangeEvent.fire(this, getValue());
  }

  @VisibleForTesting
  void doStatisticsCheckpoint() {
    Statistics.checkpoint("uidesigner", "rendering", "stop_FlexDataProvider", grid.hashCode());
  }

  private void updateToolbar(final int startIndex, final int batchSize, final int totalCount) {
    // With batch 10, total 4 and start 0 there is one page, no more than five rows and no offset,
    // so the pager is hidden.
    final boolean showPager = GridHelper.shouldShowPager(batchSize, totalCount, startIndex);
    pager.setVisible(showPager);
    pager.setLocation(startIndex, batchSize);
    grid.setRowCount(totalCount);
  }

  @Override
  public Object getValue() {
    final PagingInfo pagingInfo = getRefreshedPagingInfo();
    return isSelecting() ? createGridSelection(pagingInfo) : pagingInfo;
  }

  private PagingInfo getRefreshedPagingInfo() {
    LOG.log(Level.FINE, "pager.getPage() --> " + pager.getPage() + ", pager.getPageStart() --> " + pager.getPageStart());
    final ColumnSortList sortList = grid.getColumnSortList();

    //Find the current sort info for the first column.
    String fieldName = null;
    ColumnSortList.ColumnSortInfo sortInfo = null;
    SortInfo sort = null;
    if (sortList.size() > 0) {
      // Trims the grid's own sort list down to its first entry, so only one sort column is kept
      // and reported.
      while (sortList.size() > 1) {
        sortList.remove(sortList.get(sortList.size() - 1));
      }

      sortInfo = sortList.get(0);
      Column<?, ?> column = sortInfo.getColumn();
      // A column that setUpColumns did not map yields no sort.
      fieldName = columnToFieldMap.get(column);
      if (fieldName != null && sortInfo != null) {
        sort = sortInfo(fieldName, sortInfo.isAscending());
      }
    }
    
    // Batch size comes from the stored value, not from the pager.
    final int batchSize = getPagingInfo().getBatchSize();
    if (sort != null) {
      return pagingInfo(oneBasedStartIndex, batchSize, Collections.singletonList(sort));
    }
    return pagingInfo(oneBasedStartIndex, batchSize);
  }

  @Override
  public void setValue(Object value) {
    setValue(value, false);
  }

  @Override
  public void setValue(final Object value, final boolean fireEvents) {
    if (value instanceof PagingInfo) {
      setValue((PagingInfo) value);
    }
    if (value instanceof GridSelection) {
      setValue((GridSelection) value);
    }
    if (fireEvents) {
      boolean same = Objects.equal(originalValue, value);
      originalValue = value;
      if (fireEvents && !same) {
        ValueChangeEvent.fire(this, value);
      }
    } else {
      originalValue = value;
    }
    reenableSorting();
  }

  private void setValue(GridSelection selection) {
    setValue(selection.getPagingInfo());
    // This needs data from an earlier setData call, because checking rows looks up the current
    // page. The new selection is made current while its rows are checked.
    if (null != data) {
      // Restored afterwards so the outer setValue can still compare the new value against the
      // previous one.
      Object previous = originalValue;
      originalValue = selection;
      maybeCheckSelectedRows(data);
      originalValue = previous;
    }
  }

  private void setValue(PagingInfo value) {
    // Only the first sort is applied; if no column maps to its field, the sort list is left
    // unchanged. When field names repeat, the last matching column wins.
    List<SortInfo> sorts = value.getSort();
    if (sorts.size() > 0) {
      SortInfo firstSort = sorts.get(0);
      
     for(Map.Entry<Column<?, ?>, String> entry : columnToFieldMap.entrySet()) {
        if (entry.getValue().equals(firstSort.getField())) {
          grid.getColumnSortList().clear();
          grid.getColumnSortList().push(new ColumnSortList.ColumnSortInfo(entry.getKey(), firstSort.isAscending()));
        }
      }
      
      grid.fixHeaders();
    }
  }

  @Override
  public HandlerRegistration addValueChangeHandler(final ValueChangeHandler<Object> handler) {
    return addHandler(handler, ValueChangeEvent.getType());
  }

  @Override
  protected void clearValidationMessage() {
    grid.clearValidationStyle();
  }

  @Override
  public void setInstructions(String instructions) {
    grid.setInstructions(instructions);
  }

  @Override
  public void setLabel(String label) {
    grid.setLabel(label);
    
  }

  @Override
  protected void displayValidationMessage(List<GwtValidationMessage> messages) {
    grid.setValidationStyle(messages);
  }
  
  @Override
  public void flush() {
    grid.flush();
  }

  @Override
  public void useStyleFlush() {
    grid.useStyleFlush();
    
  }
  
  @Override
  public void setColumnWidth(final int column, final double value, final Style.Unit unit) {
    grid.setColumnWidth(column(column), value, unit);
  }

  @Override
  public void clearColumnWidth(final int column) {
    grid.clearColumnWidth(column(column));
  }

  @Override
  public void useStyleNoWrap() {
    grid.useStyleNoWrap();
  }

  private Column<FlexibleDataObject, ?> column(int column) {
    return grid.getColumn(column);
  }
  
  /**
   * The type of the stored value is the only switch between paging mode and selection mode.
   */
  private boolean isSelecting() {
    return originalValue instanceof GridSelection;
  }

  @Override
  public boolean isEnabled() {
    return enabled;
  }
 
  @Override
  public void setEnabled(final boolean enabled) {
    this.enabled = enabled;
  }

  @Override
  public boolean isReadOnly() {
    return readOnly;
  }

  @Override
  public void setReadOnly(final boolean readOnly) {
    this.readOnly = readOnly;
  }

  private GridSelection getGridSelection() {
    return isSelecting() ? (GridSelection) originalValue : null;
  }

  private void setGridSelection(GridSelection selection) {
    originalValue = selection;
  }

  private PagingInfo getPagingInfo() {
    // Requires originalValue to be a PagingInfo or a GridSelection, which setData and getValue
    // rely on.
    return isSelecting() ? getGridSelection().getPagingInfo() : (PagingInfo) originalValue;
  }
  int getPagingInfoBatchSize() {
    return getPagingInfo().getBatchSize();
  }

  private void setPagingInfo(PagingInfo pagingInfo) {
    if (isSelecting()) {
      setGridSelection(createGridSelection(pagingInfo));
    } else {
      originalValue = pagingInfo;
    }
  }

  private GridSelection createGridSelection(PagingInfo pagingInfo) {
    // A fresh selection on each call, using the selected ids as they stand now plus the given
    // paging.
    GridSelection selection = new GridSelection(gwtSystem.getDatatypeProvider());
    selection.setSelected(getSelectedIds());
    selection.setPagingInfo(pagingInfo);
    return selection;
  }

  private List<Object> getSelectedIds() {
    // A read-only field reports no selected ids.
    return isReadOnly() ? Collections.<Object>emptyList() : getSelectedIdsWhenNotReadonly();
  }

  private List<Object> getSelectedIdsWhenNotReadonly() {
    // Starts from the stored ids, then this page's checkboxes override them, so selections on
    // other pages survive: stored {a,b}, with b unchecked and c checked here, gives [a,c].
    final Set<Object> ids = Sets.newLinkedHashSet();
    ids.addAll(selectedIds());

    // Events are silenced during the scan, and the previous mode is restored exactly afterwards.
    SelectionModelFiresValueEvents backup = selectionModelFiresValueEvents;
    selectionModelFiresValueEvents = SelectionModelFiresValueEvents.IGNORE;
    @SuppressWarnings ("unchecked")
    MultiSelectionModel<FlexibleDataObject> selection = (MultiSelectionModel<FlexibleDataObject>) grid.getSelectionModel();
    for (FlexibleDataObject row : data.getFlexData()) {
      final Object id = selection.getKey(row);
      if (selection.isSelected(row)) {
        ids.add(id);
      } else {
        ids.remove(id);
      }
    }
    selectionModelFiresValueEvents = backup;
    List<Object> listOfIds = Lists.newArrayList();
    listOfIds.addAll(ids);
    return listOfIds;
  }

  private static enum SelectionModelFiresValueEvents {
    IGNORE,
    FIRE
  }

  private void maybeSortAndRefresh(ColumnSortEvent event) {
    columnSortEvents.sortAndRefresh(this, event);
  }

  /**
   * IGNORE drops a column click; REPAINT_NOW rebuilds the value from the new sort order and sends
   * it.
   */
  private static enum ColumnSortEvents {
    IGNORE {
      @Override
      void sortAndRefresh(GridField grid, ColumnSortEvent event) {
      }
    },
    REPAINT_NOW {
      @Override
      void sortAndRefresh(GridField grid, ColumnSortEvent event) {
        grid.sortAndRefresh();
      }
    };

    abstract void sortAndRefresh(GridField grid, ColumnSortEvent event);
  }

  private void sortAndRefresh() {
    // Fires only if the rebuilt value differs from originalValue, and the call re-enables sorting.
    setValue(getValue(), true);
  }

  private void reenableSorting() {
    columnSortEvents = ColumnSortEvents.REPAINT_NOW;
  }

  @Override
  public void registerFocusableElements(final ComponentFocusRegistrationService focusService) {
    List<HasRestorableFocus> focusHandlers = Lists.newArrayList();
    
    NodeList<Element> links = grid.getElement().getElementsByTagName("a");

    for (int i = 0; i < links.getLength(); i++) {
      Element link = links.getItem(i);
      focusHandlers.add(new SimpleFocusHandler(new ElementAsAnchorWidget(link)));
    }
    
    CompositeHasRestorableFocusHandler composite = new CompositeHasRestorableFocusHandler();
    composite.addAll(focusHandlers);

    focusService.add(composite);
  }

  /**
   * Wraps an existing anchor element of the grid as an <code>Anchor</code> widget so it can be given its own focus handler.
   */
  private class ElementAsAnchorWidget extends Anchor {
    private ElementAsAnchorWidget(Element link) {
      super(link);
    }

  }

  /**
   * Typed values are built through the system's datatype provider.
   */
  private PagingInfo pagingInfo(int start, int batchSize) {
    return GwtTypedValues.pagingInfo(gwtSystem.getDatatypeProvider(), start, batchSize);
  }

  private PagingInfo pagingInfo(int start, int batchSize, List<SortInfo> sorting) {
    return GwtTypedValues.pagingInfo(gwtSystem.getDatatypeProvider(), start, batchSize, sorting);
  }

  private SortInfo sortInfo(String field, boolean ascending) {
    return GwtTypedValues.sortInfo(gwtSystem.getDatatypeProvider(), field, ascending);
  }

  private static void log(final String message) {
    // Writes to standard output rather than to LOG.
    System.out.println("GridField " + message);
  }

  @Override
  public void setEmptyGridMessage(final String message) {
    grid.setEmptyTableWidget(new Label(message));
  }

  public void removeHelpTooltip() {
    grid.getFieldLayout().removeHelpTooltip();
  }
  
  @Override
  public void setHelpTooltip(String text) {
    grid.getFieldLayout().setHelpTooltip(text);
  }
  

}
