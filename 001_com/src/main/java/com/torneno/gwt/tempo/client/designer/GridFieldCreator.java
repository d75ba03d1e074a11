package com.torneno.gwt.tempo.client.designer;

import com.talsatra.gwt.components.ui.FieldLayout;
import com.talsatra.gwt.components.ui.tooltip.ToolTipArchetype;
import com.torneno.core.expr.portable.cdt.GridColumnAlignment;
import com.torneno.core.expr.portable.cdt.GridSelectionConstants;
import com.torneno.core.expr.portable.cdt.HasDisabled;
import com.torneno.core.expr.portable.cdt.HasGridColumnAlignment;
import com.torneno.core.expr.portable.cdt.HasLink;
import com.torneno.core.expr.portable.cdt.HasLinks;
import com.torneno.core.expr.portable.cdt.HasReadOnly;
import com.torneno.core.expr.portable.cdt.LabelPositions;
import com.torneno.core.expr.portable.cdt.PagingInfoConstants;
import com.torneno.gwt.tempo.client.commands.DataPage;
import com.torneno.gwt.ui.GWTSystem;
import com.torneno.gwt.ui.gwtcomponents.GwtComponents;
import com.torneno.suiteapi.type.TypedValue;
import com.torneno.type.ExtendedDataTypeProvider;
import com.torneno.type.cdt.Grid;
import com.torneno.type.cdt.GridColumn;
import com.torneno.type.cdt.GridImageColumn;
import com.torneno.type.cdt.GridLike;
import com.torneno.type.cdt.GridLikes;
import com.torneno.type.cdt.GridSelection;
import com.torneno.type.cdt.HasHelpTooltip;
import com.torneno.type.cdt.HasValidations;
import com.torneno.type.cdt.LinkKind;
import com.torneno.type.cdt.PagingInfo;
import com.torneno.type.cdt.SortInfo;
import com.torneno.type.value.Facade;
import com.torneno.type.value.TvFacade;
import com.torneno.uidesigner.conf.Component;
import com.google.common.annotations.VisibleForTesting;
import com.google.common.base.Strings;
import com.google.common.collect.Lists;
import com.google.common.collect.Maps;
import com.google.gwt.dom.client.Style;
import com.google.gwt.event.logical.shared.ValueChangeEvent;
import com.google.gwt.event.logical.shared.ValueChangeHandler;
import com.google.gwt.i18n.client.Messages;
import com.google.gwt.user.cellview.client.Column;
import com.google.gwt.user.client.ui.Widget;
import com.google.gwt.view.client.Range;

import java.util.Collection;
import java.util.Collections;
import java.util.List;
import java.util.Map;

import javax.xml.namespace.QName;

/**
 * Widget creator for grid components that turns the column-wise configuration into a
 * GridFieldArchetype, keeps the widget's paging and sort state in step with the model value, and
 * maps each column to a synthetic key used for cell values, links and tooltips.
 */
public class GridFieldCreator extends ComponentCreator<GridFieldArchetype, GridLike> {
    /**
     * The widget built by build0 and returned by getComponent; it is null until build0 runs, so
     * rebuild0 and the value callbacks depend on build0 having run first.
     */
    private GridFieldArchetype grid;
    /**
     * Maps each synthetic key ("field-N", N being the 1-based column position) to its column; the
     * linked map keeps configuration order, which the data page relies on when filling rows.
     */
    private Map<String, GridColumn> nameToColumnMap;
    /**
     * Columns in configuration order; buildColumns walks this list, so widget columns follow the
     * same order.
     */
    private List<GridColumn> canonicalColumnInstances;
    private final GWTSystem gwtSystem;

    public GridFieldCreator(ComponentStore store, UIManagerEventBus eventBus,
            ComponentModel<GridFieldArchetype, GridLike> model, GWTSystem gwtSystem) {
        super(store, eventBus, model);
        this.gwtSystem = gwtSystem;
    }

    @Override
    public void build0() {
        GridLike config = model.getConfiguration();
        // The longest data list among the columns, or -1 when there are no columns at all.
        int maxDataRows = getDataRowCount(config);
        nameToColumnMap = Maps.newLinkedHashMap();
        canonicalColumnInstances = Lists.newArrayList();
        // Position counter starting at 1, so keys are 1-based and columns sharing a field stay
        // distinct: fields "name", null, "name" give keys "name-1", "-2", "name-3".
        int foo = 1;

        for (GridColumn column : getColumns(config)) {
            String field = column.getField();
            // A null field is keyed as the empty string, so the map key never contains "null".
            String baseName = null == field ? "" : field;
            canonicalColumnInstances.add(column);
            String key = key(baseName, foo);
            nameToColumnMap.put(key, column);
            foo++;
        }
        
        PagingInfo pagingInfo = null;
        GridSelection selection = null;
        
        // The value must be either a GridSelection, whose nested paging info is used, or a
        // PagingInfo; the data page below reads the batch size and start index from it.
        Object value = config.getValue();
        if (value instanceof GridSelection) {
            selection = (GridSelection) value;
            pagingInfo = selection.getPagingInfo();
        }
        if (value instanceof PagingInfo) {
            pagingInfo = (PagingInfo) value;
        }

        ColumnToRowDataPage data = new ColumnToRowDataPage(pagingInfo,
                GridLikes.getTotalCount(config), maxDataRows, canonicalColumnInstances, nameToColumnMap, IdentifierProvider.get(config));
        // The widget's page size is the range length, i.e. the smaller of the longest column and
        // the effective batch size.
        grid = createGridField(data.getRange().getLength());

        // Label, instructions, enabled, read-only, validations, empty message and tooltip are
        // copied once the widget exists; rebuild0 repeats only this step.
        copyAllPropertiesExceptValue();

        // Converts values emitted by the widget back into typed values and pushes them into the
        // model, turning the widget's synthetic sort keys back into real field names.
        grid.addValueChangeHandler(new ValueChangeHandler<Object>() {
            @Override
            public void onValueChange(ValueChangeEvent<Object> event) {
                onValueChange(event.getValue());
            }

            private void onValueChange(Object value) {
                if (value instanceof PagingInfo) {
                    setValue(convertToTypedValue((PagingInfo) value));
                } else if (value instanceof GridSelection) {
                    setValue(typedValue((GridSelection) value));
                }
            }

            private void setValue(TypedValue value) {
                // The second argument is always true for changes that come from the widget.
                model.getValueSetter().set(value, true);
            }
            
            private TypedValue typedValue(final GridSelection selection) {
                // A three-slot typed value of the GridSelection type, holding the selected items
                // and the converted paging info.
                Facade<TypedValue> typedValue = typedValueFacade(GridSelectionConstants.QNAME, 3);
                typedValue.set("selected", GwtTypedValues.toTypedValues(selection.getSelected()));
                // Stores the inner value of the converted paging info rather than the typed value
                // wrapper itself.
                typedValue.set("pagingInfo", convertToTypedValue(selection.getPagingInfo()).getValue());

                return typedValue.wrapped();
            }
            
            private TypedValue convertToTypedValue(PagingInfo info) {
                // Builds a PagingInfo typed value with start index, batch size and a sort slot
                // that starts out null.
                Facade<TypedValue> fac = typedValueFacade(PagingInfoConstants.QNAME, 3);
                fac.set("startIndex", info.getStartIndex())
                   .set("batchSize", info.getBatchSize())
                   .set("sort", null);
                for (SortInfo sort : info.getSort()) {
                    // Sort fields coming from the widget are synthetic keys such as "age-2"; the
                    // map turns them back into the column's field, and a null or empty field
                    // becomes "".
                    String trueFieldName = nameToColumnMap.get(sort.getField()).getField();
                    trueFieldName = Strings.isNullOrEmpty(trueFieldName) ? "" : trueFieldName;
                    // Each pass replaces "sort" with a new one-element array, so only the last
                    // SortInfo survives: sorts on "name-1" then "age-2" store just field "age".
                    fac.set("sort", new Object[1]).get("sort").setAt(0, new Object[2])
                       .at(0).set("field", trueFieldName)
                             .set("ascending", sort.isAscending());
                }
        
                return fac.wrapped();
            }
            private Facade<TypedValue> typedValueFacade(QName name, int valueCount) {
                // Looks up the datatype by qualified name to set the instance type id, then wraps
                // an array of valueCount nulls in a facade so fields can be set by name.
                ExtendedDataTypeProvider provider = GWTSystem.get().getDatatypeProvider();     
                TypedValue typedValue = new TypedValue();
                typedValue.setInstanceType(provider.getTypeByQualifiedName(name).getId());
                typedValue.setValue(new Object[valueCount]);
                return TvFacade.create(typedValue, provider);
            }

            @Override
            public String toString() {
                return "GridField:ValueChangeHandler";
            }
        });
        
        // When the model value is available, the callback rebuilds the widget columns with sort
        // indicators and hands the widget a paging info whose sort fields use synthetic keys.
        model.getValue(new ComponentModel.ValueCallback() {
            public void onValueReady(Object value) {
                if (value instanceof PagingInfo) {
                    onPagingInfo((PagingInfo) value);
                }
                if (value instanceof GridSelection) {
                    onGridSelection((GridSelection) value);
                }
            }
            
            private void onGridSelection(GridSelection old) {
                // A fresh GridSelection keeps the selected items as they are and replaces only the
                // paging info with the key-based version.
                GridSelection updated = new GridSelection(gwtSystem.getDatatypeProvider());
                updated.setSelected(old.getSelected());
                updated.setPagingInfo(setupColumnsAndRefreshPagingInfo(old.getPagingInfo()));
                grid.setValue(updated);
            }

            private void onPagingInfo(PagingInfo pagingInfo) {
                grid.setValue(setupColumnsAndRefreshPagingInfo(pagingInfo));
            }
            // Moves sort fields from the opposite direction to the value handler: real field names
            // become keys. With columns "name" (key "name-1") and "age" ("age-2"), a sort on "age"
            // becomes a sort on "age-2".
            private PagingInfo setupColumnsAndRefreshPagingInfo(PagingInfo pi) {
                List<SortInfo> sorts = pi.getSort();
                List<SortInfo> updatedSorts;
                // A null or empty sort list gives an empty list of sorts, so columns are still
                // rebuilt with no sort indicator.
                if (sorts != null && sorts.size() > 0)
                {
                	updatedSorts = Lists.newArrayListWithExpectedSize(sorts.size());
                	Collection<GridColumn> columns = nameToColumnMap.values();
                	for (SortInfo sort : sorts) {
                		for (GridColumn column: columns) {
                			// The first column whose field matches wins, so with two "name"
                			// columns the sort lands on "name-1"; sorts with a null field or no
                			// matching column are dropped.
                			if (sort.getField() != null && sort.getField().equals(column.getField())) {
                				String fieldName = getFieldNameFromColumn(nameToColumnMap, column);
                				SortInfo newSort = sortInfo(fieldName, sort.isAscending());
                				updatedSorts.add(newSort);
                				break;
                			}
                		}
                	}
                }
                else {
                	updatedSorts = Lists.newArrayListWithExpectedSize(0);
                }

                // Columns are rebuilt on each value delivery so that their sort indicators match
                // the converted sorts before sorting is enabled.
                grid.setUpColumns(buildColumns(updatedSorts));
                grid.enableSorting();
                
                // Start index and batch size carry over unchanged; only the sort list is swapped
                // for the key-based one.
                return pagingInfo(pi.getStartIndex(), pi.getBatchSize(), updatedSorts);
            }
        });
        
        if (CustomStyle.FLUSH.value().equals(config.getCustomStyle())) {
            grid.useStyleFlush();
        }

        // Data is set and flushed before column widths are applied; widths are applied by position
        // over the configured column list.
        grid.setData(data);
        grid.flush();
        applyColumnWidths();

        maybeApplyNoWrap(config);
    }
    
    
    /**
     * Sets each column's width in percent when its "widthPercent" attribute is valid, and
     * otherwise clears any width, so stale widths do not remain.
     */
    private void applyColumnWidths() {
        List<GridColumn> columns = getColumns(getConfiguration());
        if (null != columns && !columns.isEmpty()) {
            int columnIndex = 0;
            for (GridColumn column : columns) {
                int width = columnWidth(column);
                if (COLUMN_WIDTH_ABSENT != width) {
                    grid.setColumnWidth(columnIndex, width, Style.Unit.PCT);
                } else {
                    grid.clearColumnWidth(columnIndex);
                }
                columnIndex++;
            }
        }
    }

    /**
     * Parses the "widthPercent" foreign attribute and keeps only integers from 5 through 95
     * inclusive: "30" gives 30, while "120", "abc" or a missing value give COLUMN_WIDTH_ABSENT.
     */
    private int columnWidth(GridColumn column) {
        int width = COLUMN_WIDTH_ABSENT;
        String text = column.getForeignAttributes().get(COLUMN_WIDTH);
        if (!Strings.isNullOrEmpty(text)) {
            try {
                width = Integer.parseInt(text);
                if (width < COLUMN_WIDTH_LOWER_BOUND || width > COLUMN_WIDTH_UPPER_BOUND) {
                    width = COLUMN_WIDTH_ABSENT;
                }
            } catch (NumberFormatException ignored) {
            }
        }
        return width;
    }

    private void maybeApplyNoWrap(GridLike config) {
        if (GridHelper.isNoWrap(config)) {
            grid.useStyleNoWrap();
        }
    }

    private static final QName COLUMN_WIDTH = new QName("widthPercent");
    private static final int COLUMN_WIDTH_LOWER_BOUND = 5;
    private static final int COLUMN_WIDTH_UPPER_BOUND = 95;
    /**
     * Sentinel meaning no width; it can never pass the range check, so it cannot be mistaken for a
     * real percentage.
     */
    private static final int COLUMN_WIDTH_ABSENT = Integer.MIN_VALUE;
    
    /**
     * Builds a PagingInfo against the system datatype provider; the sort list is stored as given.
     */
    public PagingInfo pagingInfo(int startIndex, int batchSize, List<SortInfo> sort) {
    	PagingInfo pagingInfo = new PagingInfo(gwtSystem.getDatatypeProvider());
    	pagingInfo.setStartIndex(startIndex);
    	pagingInfo.setBatchSize(batchSize);
    	pagingInfo.setSort(sort);
    	return pagingInfo;
    }
    
    public SortInfo sortInfo(String name, boolean ascending) {
    	SortInfo sort = new SortInfo(gwtSystem.getDatatypeProvider());
    	sort.setField(name);
    	sort.setAscending(ascending);
    	return sort;
    }

    /**
     * preserveValue is not consulted; a rebuild re-copies the display properties only and leaves
     * data, columns and value as they are.
     */
    @Override
    protected void rebuild0(boolean preserveValue) {
        copyAllPropertiesExceptValue();
    }

    private void copyAllPropertiesExceptValue() {
        GridLike config = model.getConfiguration();
        copyInstructions(config, grid);
        copyLabel(config, grid);
        copyDisabledIfHasEnabled(config, grid);
        copyReadOnlyIfHasReadOnly(config, grid);
        copyValidationMessagesIfValidatable(config, grid);
        copyEmptyGridMessage(config, grid);
        copyHelpTooltip(config, grid);
    }

    private static void copyLabel(GridLike config, GridFieldArchetype widget) {
        // A null or empty label is passed to the widget as "".
        String label = !Strings.isNullOrEmpty(config.getLabel()) ? config.getLabel() : "";
        widget.setLabel(label);
    }

    private static void copyInstructions(GridLike config, GridFieldArchetype widget) {
        widget.setInstructions(config.getInstructions());
    }
    
    private static void copyHelpTooltip(GridLike config, GridFieldArchetype widget) {
        if (config instanceof HasHelpTooltip) {
            widget.setHelpTooltip(((HasHelpTooltip) config).getHelpTooltip());
        }
    }

    /**
     * Enabled is the inverse of the config's disabled flag and is only set for configs that
     * implement HasDisabled, so other configs leave the widget's setting untouched.
     */
    private static void copyDisabledIfHasEnabled(GridLike config, GridFieldArchetype widget) {
        if (config instanceof HasDisabled) {
            copyDisabled((HasDisabled) config, widget);
        }
    }

    private static void copyDisabled(HasDisabled config, GridFieldArchetype widget) {
        widget.setEnabled(!config.isDisabled());
    }

    private static void copyReadOnlyIfHasReadOnly(GridLike config, GridFieldArchetype widget) {
        if (config instanceof HasReadOnly) {
            copyReadOnly((HasReadOnly) config, widget);
        }
    }

    private static void copyReadOnly(HasReadOnly config, GridFieldArchetype widget) {
        widget.setReadOnly(config.isReadOnly());
    }

    private static void copyValidationMessagesIfValidatable(GridLike config, GridFieldArchetype widget) {
        if (config instanceof HasValidations) {
            copyValidationMessages((HasValidations) config, widget);
        }
    }

    private static void copyValidationMessages(HasValidations config, GridFieldArchetype widget) {
        widget.setValidationMessages(config.getValidations());
    }
    
    private static void copyEmptyGridMessage(GridLike config, GridFieldArchetype widget) {
        widget.setEmptyGridMessage(config.getEmptyGridMessage());
    }

    /**
     * Creates one widget column per configured column for which the store returns a non-null
     * column; the header text comes from the column label and the field name is the synthetic key.
     */
    private List<BaseFlexDataGridField.DataColumn> buildColumns(List<SortInfo> sortInfo) {
        List<BaseFlexDataGridField.DataColumn> columns = Lists.newArrayListWithCapacity(canonicalColumnInstances.size());
        final boolean isNoWrap = GridHelper.isNoWrap(getConfiguration());
        for (GridColumn columnConf : canonicalColumnInstances) {
            String fieldName = getFieldNameFromColumn(nameToColumnMap, columnConf);
            @SuppressWarnings("unchecked")
            Column<FlexibleDataObject, ?> c =
                    (Column<FlexibleDataObject, ?>) store.createColumn(columnConf, fieldName, isNoWrap).asColumn();
            if (null != c) {
                BaseFlexDataGridField.DataColumn dataColumn = new BaseFlexDataGridField.DataColumn(c, columnConf.getLabel(), fieldName);
                for (SortInfo sort : sortInfo) {
                	// Sorts here carry synthetic keys from setupColumnsAndRefreshPagingInfo, so a
                	// match is by key, and at most one sort is applied per column.
                	if (sort.getField().equals(fieldName)) {
                		dataColumn.setSort(sort.isAscending() ? BaseFlexDataGridField.DataColumn.Sort.ASCENDING : BaseFlexDataGridField.DataColumn.Sort.DESCENDING);
                		break;
                	}
                }
                dataColumn.setAlignment(gridColumnAlignment(columnConf));
                columns.add(dataColumn);
            }
        }
        return columns;
    }

    /**
     * Columns with their own alignment use it; image columns get the GridImageColumn constant; any
     * other column type throws UnsupportedOperationException, which aborts buildColumns.
     */
    private GridColumnAlignment gridColumnAlignment(GridColumn column) {
        return column instanceof HasGridColumnAlignment
            ? ((HasGridColumnAlignment) column).getAlignment()
            : gridColumnAlignmentWithoutGridAlignment(column);
    }

    private GridColumnAlignment gridColumnAlignmentWithoutGridAlignment(GridColumn column) {
        if (column instanceof GridImageColumn) {
            return GridImageColumn.GRID_IMAGE_COLUMN_ALIGNMENT;
        }

        throw new UnsupportedOperationException(
            "Unexpected column type " + column.getClass().getName() + "=" + column);
    }
    
    /**
     * Example: columns with 3 and 5 data items give 5; a column with null data counts as 0 through
     * getData; no columns at all gives -1, which yields no rows.
     */
    int getDataRowCount(GridLike config) {
        int maxDataRows = -1;
        for (GridColumn column : getColumns(config)) {
            maxDataRows = Math.max(getData(column).size(), maxDataRows);
        }
        return maxDataRows;
    }

    /**
     * The config must be a Grid or a GridField; any other GridLike fails the cast.
     */
    private static List<GridColumn> getColumns(GridLike grid) {
        // if we had a Grid Super-Interface, we wouldn't need to do this beast
        return grid instanceof Grid
                ? getColumns((Grid) grid)
                : getColumns((com.torneno.type.cdt.GridField) grid);
    }

    private static List<GridColumn> getColumns(Grid grid) {
        return toColumnList(grid.getColumns());
    }

    private static List<GridColumn> getColumns(com.torneno.type.cdt.GridField grid) {
        return toColumnList(grid.getColumns());
    }

    /**
     * Oddly, we're storing the columns in a specific column type, yet reporting it as a list of
     * the base column type. So, we cast each time. We really only want to do this in one place,
     * so the compiler will check each invocation.
     * 
     * @param from the object which is actually a list of columns, but expressed as a list of base
     *     columns for reasons unknown.
     * @return the list of columns
     */
    @SuppressWarnings("unchecked")
    private static List<GridColumn> toColumnList(Object from) {
        // Only the list reference is cast; elements are not checked here, so a wrong element type
        // surfaces later where an element is used as a GridColumn.
        return (List<GridColumn>) from;
    }

    @VisibleForTesting
    GridFieldArchetype createGridField(int pageSize) {
        // The page size is fixed when the widget is created; the label position is resolved from
        // the configuration at that moment.
        return new GridField(eventBus, pageSize, labelPosition());
    }

    private FieldLayout.ClientLabelPosition labelPosition() {
        GridLike config = getConfiguration();
        // A Grid always uses the GRID label position; other configs have it resolved by
        // GwtComponents together with LabelPositions.GRID_FIELD.
        return config instanceof Grid
            ? FieldLayout.ClientLabelPosition.GRID
            : GwtComponents.labelPosition(config, LabelPositions.GRID_FIELD);
    }

    public GridFieldArchetype getComponent() {
        return grid;
    }

    // the last key mapped to the given column, or null if there is none
    private String getFieldNameFromColumn(Map<String, GridColumn> nameToColumnMap, GridColumn column) {
        String fieldName = null;
        // The scan does not stop at the first match and uses equals, so for two equal columns the
        // later key is returned; each call is linear in the column count.
        for (String key : nameToColumnMap.keySet()) {
            if (nameToColumnMap.get(key).equals(column)) {
                fieldName = key;
            }
        }
        return fieldName;
    }

    /**
     * Transposes column-wise data into one FlexibleDataObject per row, keyed by the synthetic
     * column keys, and records the visible range and total count that the widget reads.
     */
    private final class ColumnToRowDataPage implements DataPage<FlexibleDataObject> {
        private final Range range;
        private final int totalCount;
        private final List<FlexibleDataObject> flexData = Lists.newArrayList();

        public ColumnToRowDataPage(PagingInfo pagingInfo,
                int totalCount, int maxDataRows, List<GridColumn> columnData,
                Map<String, GridColumn> nameToColumnMap, IdentifierProvider identifiers) {
        	// A batch size of -1 means show everything, so the total count stands in for it.
        	int adjustedBatchSize = pagingInfo.getBatchSize() == -1 ? totalCount : pagingInfo.getBatchSize();
            // Rows run from 0 to maxDataRows - 1; with -1 (no columns) no rows are built.
            for (int foo = 0; foo < maxDataRows; foo++) {
                FlexibleDataObject row = new FlexibleDataObject(identifiers.id(foo));
                for (String fieldName : nameToColumnMap.keySet()) {
                    GridColumn column = nameToColumnMap.get(fieldName);
                    List<Object> dataList = getData(column);
                    // Shorter columns are padded with null: columns a=[1,2] and b=[x] give rows
                    // {a-1:1, b-2:x} and {a-1:2, b-2:null}.
                    Object data = foo < dataList.size() ? dataList.get(foo) : null;
                    row.put(fieldName, data);
                    // Link widgets and tooltips for the same cell go into the same row object
                    // under keys derived from the field key.
                    saveCellLink(column, foo, fieldName, row);
                }
                flexData.add(row);
            }
            
            int rangeSize = Math.min(maxDataRows, adjustedBatchSize);
            // The start index is converted from 1-based to 0-based: startIndex 11, batchSize 10
            // and 4 rows give Range(10, 4); batchSize -1 with 25 rows and total 25 gives Range(0,
            // 25).
            range = new Range(pagingInfo.getStartIndex() - 1, rangeSize);
            // With no rows the total count reported to the widget is 0, whatever the configuration
            // says.
            this.totalCount = maxDataRows > 0 ? totalCount : 0;
        }

        public Range getRange() {
            return range;
        }

        public int getTotalCount() {
            return totalCount;
        }

        public List<FlexibleDataObject> getFlexData() {
            return flexData;
        }
    }

    /**
     * Supplies a row identifier per row index; only GridField configs with a non-empty identifier
     * list get real ids, every other case gets the shared absent provider.
     */
    abstract static class IdentifierProvider {

        static IdentifierProvider get(GridLike grid) {
            return grid instanceof com.torneno.type.cdt.GridField
                ? get((com.torneno.type.cdt.GridField) grid)
                : AbsentIdentifierProvider.INSTANCE;
        }

        private static IdentifierProvider get(com.torneno.type.cdt.GridField gridField) {
            // Unchecked cast of the identifier list; each element is converted to a TypedValue
            // only when that row's id is requested.
            return get(IdentifierProvider.<List<Object>>cast(gridField.getIdentifiers()));
        }

        @SuppressWarnings("unchecked")
        private static <T> T cast(Object from) {
            return (T) from;
        }
        
        private static IdentifierProvider get(List<Object> identifiers) {
            return null != identifiers && !identifiers.isEmpty()
                    ? new PresentIdentifierProvider(identifiers)
                    : AbsentIdentifierProvider.INSTANCE;
        }

        /**
         * The private constructor means the only subclasses are the nested ones below.
         */
        private IdentifierProvider() {
        }

        /**
         * row is the 0-based row index used by the data page.
         */
        abstract TypedValue id(int row);

        @Override
        public abstract String toString();
    }

    private static final class AbsentIdentifierProvider extends IdentifierProvider {
        static final IdentifierProvider INSTANCE = new AbsentIdentifierProvider();

        private AbsentIdentifierProvider() {
        }

        @Override
        TypedValue id(int row) {
            // Every row gets a null id when no identifiers exist.
            return null;
        }

        @Override
        public String toString() {
            return "no ids";
        }
    }

    private static final class PresentIdentifierProvider extends IdentifierProvider {
        private final List<Object> identifiers;

        private PresentIdentifierProvider(List<Object> identifiers) {
            this.identifiers = identifiers;
        }

        @Override
        TypedValue id(int row) {
            List<Object> identifiers = this.identifiers;
            // Rows past the end of the identifier list get null, so identifier lists shorter than
            // the data are allowed.
            return row < identifiers.size()
                    ? GwtTypedValues.toTypedValue(identifiers.get(row))
                    : null;
        }

        @Override
        public String toString() {
            return "ids: " + identifiers;
        }
    }

    /**
     * Looks up the link for a cell, builds its widget through the store, and stores the widget on
     * the row only when one was built; a tooltip is stored only alongside a widget.
     */
    @SuppressWarnings("unchecked")
    private void saveCellLink(GridColumn column, int rowCounter, String fieldName, FlexibleDataObject row) {
        LinkKind linkCdt = widget(column, rowCounter);

        if (null != linkCdt) {
            Widget linkWidget = widget(linkCdt);
            if (null != linkWidget) {
                setWidget(row, fieldName, linkWidget);
                // The tooltip text comes from the link's foreign attribute named by
                // ToolTipArchetype.TOOLTIP_TAG; null means no tooltip entry.
                String tooltip = linkCdt.getForeignAttributes().get(ToolTipArchetype.TOOLTIP_TAG);
                if(null != tooltip) {
                    setTooltip(row, fieldName, tooltip);
                }
            }
	    }
    }

    /**
     * This should probably be moved into {@link GridColumn}.
     */
    private LinkKind widget(GridColumn column, int row) {
        // The HasLinks check comes first, so a column that is also an image column takes its links
        // from the links list, not from its data.
        if(column instanceof HasLinks) {
            return widget((HasLinks) column, row);
        }
        if(column instanceof GridImageColumn) {
            List<Object> data = GridLikes.getData(column);
            // For image columns each data element is itself the cell's HasLink; a null element or
            // a row beyond the data gives no link.
            if(null != data && row < data.size()) {
                return widget((HasLink) data.get(row));
            }
        }
        return null;
    }

    /**
     * This should probably be moved into {@link GridImageColumn}.
     */
    private LinkKind widget(HasLink cell) {
        return null != cell ? widget((Object) cell.getLink()) : null;
    }

    /**
     * This should probably be moved into {@link HasLinks}.
     */
    private LinkKind widget(HasLinks column, int row) {
        List<Object> links = column.getLinks();
        // A row beyond the links list gives no link, so links may be shorter than the data.
        return null != links && row < links.size() ? widget(links.get(row)) : null;
    }
    
    /**
     * This should probably be moved into {@link Component}.
     */
    private LinkKind widget(Object link) {
        // Only a Component that is not a null object counts as a link; it is then treated as a
        // LinkKind, and anything else means no link.
        return link instanceof Component && !GwtTypedValues.isNullObject((Component) link)
                ? (LinkKind) link 
                : null;
    }

    private Widget widget(LinkKind link) {
        // The component is built through the store with GridLike.class as the second argument; a
        // null component gives a null widget.
        return widget(store.buildComponent(link, GridLike.class));
    }
    
    private Widget widget(com.talsatra.gwt.components.framework.Component component) {
        return null != component ? component.asWidget() : null;
    }

    private static final String LINK_WIDGET = "Link";
    private static final String TOOLTIP = "Tooltip";
    
    /**
     * Example: key("name", 3) gives "name-3".
     */
    private static String key(String fieldName, int i) {
        return fieldName + '-' + i;
    }

    private static String linkKey(String fieldName) {
        return key(fieldName, LINK_WIDGET);
    }
    
    private static String tooltipKey(String fieldName) {
        return key(fieldName, TOOLTIP);
    }

    /**
     * Example: the link key for "name-3" is "name-3#Link" and the tooltip key is "name-3#Tooltip";
     * data keys end in "-" plus digits, so they never collide with these.
     */
    private static String key(String key, String end) {
        return key + '#' + end;
    }

    /**
     * Reads the link widget stored by saveCellLink for a cell; a null row or a cell without a link
     * gives null.
     */
    static Widget widget(FlexibleDataObject object, String fieldName) {
        return null != object ? (Widget) object.getValue(linkKey(fieldName)) : null;
    }
    
    static String tooltip(FlexibleDataObject object, String fieldName) {
        return null != object ? (String) object.getValue(tooltipKey(fieldName)) : null;
    }

    static void setWidget(FlexibleDataObject object, String fieldName, Widget widget) {
        object.put(linkKey(fieldName), widget);
    }
    
    void setTooltip(FlexibleDataObject object, String fieldName, String tooltip) {
        object.put(tooltipKey(fieldName), tooltip);
    }
    
    // TODO: These should probably be moved into the server side Grid-and-friend CDTs
    static List<Object> getData(GridColumn column) {
        List<Object> data = GridLikes.getData(column);
        return null != data ? data : EMPTY;
    }

    @SuppressWarnings("unchecked")
    private static final List<Object> EMPTY = Collections.emptyList();
    
    interface Text extends Messages {

        @Meaning("Message shown when a grid has null or empty columns")
        @DefaultMessage("A grid component with the label \"{0}\" has an invalid value for \"columns\"." +
        " \"columns\" must not be empty or null.")
        @AlternateMessage({"", "A grid component has an invalid value for \"columns\". \"columns\" must not be empty or null."})
        String missingColumns(@Select String label);
        
        @Meaning("Message shown when a grid has no pagingInfo")
        @DefaultMessage("A grid component with the label \"{0}\" has an invalid value for \"value\"." +
        " \"value\" must not be null.")
        @AlternateMessage({"", "A grid component has an invalid value for \"value\". \"value\" must not be null."})
        String missingValue(@Select String label);
        
        @Meaning("Message shown when a grid has a bad startIndex")
        @DefaultMessage("A grid component with the label \"{0}\" has an invalid value for \"value\"." +
        " \"startIndex\" must not be null or less than 1.")
        @AlternateMessage({"", "A grid component has an invalid value for \"value\"." +
        		" \"startIndex\" must not be null or less than 1."})
        String badStartIndex(@Select String label);
        
        @Meaning("Message shown when a grid has a startIndex > totalCount")
        @DefaultMessage("A grid component with the label \"{0}\" has an invalid value for \"value\" and \"totalCount\"." +
        		" \"startIndex\" must not be greater than \"totalCount\".")
        @AlternateMessage({"", "A grid component has an invalid value for \"value\" and \"totalCount\"." +
        		" \"startIndex\" must not be greater than \"totalCount\"."})
        String startGreaterThanTotal(@Select String label);

        @Meaning("Message shown when a grid has a bad batchSize")
        @DefaultMessage("A grid component with the label \"{0}\" has an invalid value for \"value\"." +
        		" \"batchSize\" must not be null, 0, or less than -1.")
        @AlternateMessage({"", "A grid component has an invalid value for \"value\"." +
        		" \"batchSize\" must not be null, 0, or less than -1."})
        String badBatchSize(@Select String label);

        @Meaning("Message shown when a grid has more data than the totalCount")
        @DefaultMessage("A grid component with the label \"{0}\" has an invalid value for \"totalCount\"." +
        		" \"totalCount\" must not be null or less than the number of items in any of the \"data\" arrays.")
        @AlternateMessage({"", "A grid component has an invalid value for \"totalCount\"." +
        		" \"totalCount\" must not be null or less than the number of items in any of the \"data\" arrays."})
        String moreDataThanTotal(@Select String label);
        
        @Meaning("Message shown when a grid has more data than the batchSize")
        @DefaultMessage("A grid component with the label \"{0}\" has an invalid value for \"columns\" and \"value\"." +
        		" All \"data\" arrays must not contain more items than the specified \"batchSize\".")
        @AlternateMessage({"", "A grid component has an invalid value for \"columns\" and \"value\"." +
        		" All \"data\" arrays must not contain more items than the specified \"batchSize\"."})
        String moreDataThanBatchSize(@Select String label);

        /**
         * {1} is filled from the startIndex argument.
         */
        @Meaning("Message shown when a grid has a batchIndex of -1 and a startIndex != 1")
        @DefaultMessage("A grid component with the label \"{0}\" has an invalid value for \"value\": \"startIndex\" is \"{1}\"." +
        		" \"startIndex\" must be 1 if \"batchSize\" is -1.")
        @AlternateMessage({"", "A grid component has an invalid value for \"value\": \"startIndex\" is \"{1}\"." +
        		" \"startIndex\" must be 1 if \"batchSize\" is -1."})
        String badStartForNegativeBatch(@Select String label, int startIndex);

        @Meaning("Message shown when a grid has a startIndex > totalCount")
        @DefaultMessage("A grid component with the label \"{0}\" has an invalid value for " +
        		"\"value\", \"totalCount\", and/or \"columns\"." +
        		" If \"batchSize\" is greater than or equal to \"totalCount\", "
        		+ "then all \"data\" arrays must not contain more items than one more than the difference between \"totalCount\" and \"startIndex\".")
        @AlternateMessage({"", "A grid component has an invalid value for \"value\", \"totalCount\", and/or \"columns\"."
        		+ " If \"batchSize\" is greater or equual to than \"totalCount\", "
        		+ "then all \"data\" arrays must not contain more items than one more than the difference between \"totalCount\" and \"startIndex\"."})
        String badStartOrTotalOrData(@Select String label);
        
    }
}
