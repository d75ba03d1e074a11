/*
 * Data grid for flexible data objects in a flex field layout, with a page size, a key provider and
 * an empty-table label. Callers describe columns as DataColumn objects, each holding a cell
 * column, header text, an optional field name, an alignment and a sort state. setUpColumns turns
 * each one into a header link that announces its sort direction through aria-label, then adds it
 * to the grid. enableSorting, called after setUpColumns, marks every column sortable and registers
 * an async sort handler, so a header click triggers a range change for the data provider to reload
 * rows.
 */
package com.torneno.gwt.tempo.client.designer;

import com.talsatra.gwt.components.framework.SailSelectionCompatible;
import com.talsatra.gwt.components.highlight.HighlightHelper;
import com.talsatra.gwt.components.ui.FieldLayout;
import com.torneno.core.expr.portable.cdt.GridColumnAlignment;
import com.torneno.gwt.ui.aui.components.FlexLayoutDataGridField;
import com.torneno.gwt.ui.aui.components.FlexLayoutDataGridFieldArchetype;
import com.torneno.tempo.common.shared.LineBreakToBrRenderer;
import com.google.gwt.core.client.GWT;
import com.google.gwt.i18n.client.LocaleInfo;
import com.google.gwt.i18n.client.Messages;
import com.google.gwt.safehtml.client.SafeHtmlTemplates;
import com.google.gwt.safehtml.shared.SafeHtml;
import com.google.gwt.safehtml.shared.SafeHtmlUtils;
import com.google.gwt.user.cellview.client.Column;
import com.google.gwt.user.cellview.client.ColumnSortEvent;
import com.google.gwt.user.client.ui.HasHorizontalAlignment;
import com.google.gwt.user.client.ui.Label;
import com.google.gwt.view.client.ProvidesKey;

import java.util.List;

/**
 * A subclass of FlexLayoutDataGridField that is suitable for use in flex layout.
 * <p>
 * Once sorting is enabled, a column can be sorted by clicking its header.
 */
@SailSelectionCompatible
public class BaseFlexDataGridField extends FlexLayoutDataGridField<FlexibleDataObject> implements
    FlexLayoutDataGridFieldArchetype<FlexibleDataObject> {
  /**
   * Localized messages for the empty-grid label and the sort labels.
   */
  private static final Text TEXT = GWT.create(Text.class);
  /**
   * Columns from the last setUpColumns call; enableSorting iterates these.
   */
  private List<DataColumn> dataColumns;

  public interface GridTemplates extends SafeHtmlTemplates {
    /**
     * Headers are anchors whose onclick returns false, so they stay focusable links without
     * navigating.
     */
    @Template("<a href=\"#\" onclick=\"return false;\">{0}</a>")
    SafeHtml gridHeader(String header);

    @Template("<a href=\"#\" aria-label=\"{1}\" onclick=\"return false;\">{0}</a>")
    SafeHtml sortedGridHeader(String header, String text);
  }

  private static final GridTemplates GRID_TEMPLATES = GWT.create(GridTemplates.class);

  /**
   * Describes one grid column before it is added; the sort defaults to NONE and only affects the
   * header's aria-label.
   */
  public static class DataColumn {
    public enum Sort {
      ASCENDING, DESCENDING, NONE
    }

    private final Column<FlexibleDataObject, ?> column;
    private final String header;
    private final String fieldName;
    private Sort sort = Sort.NONE;

    public DataColumn(Column<FlexibleDataObject, ?> column, String header) {
      this(column, header, null);
    }

    public DataColumn(Column<FlexibleDataObject, ?> column, String header, String fieldName) {
      this.column = column;
      this.header = header;
      this.fieldName = fieldName;
    }

    public void setAlignment(GridColumnAlignment alignment) {
      // DEFAULT follows the reading direction: right in right-to-left locales, left otherwise.
      // Each case sets both the column alignment and a matching cell style name.
      switch (alignment) {
        case DEFAULT:
          if (LocaleInfo.getCurrentLocale().isRTL()) {
            column.setHorizontalAlignment(HasHorizontalAlignment.ALIGN_RIGHT);
            column.setCellStyleNames("right");
          } else {
            column.setHorizontalAlignment(HasHorizontalAlignment.ALIGN_LEFT);
            column.setCellStyleNames("left");
          }
          break;
        case LEFT:
          column.setHorizontalAlignment(HasHorizontalAlignment.ALIGN_LEFT);
          column.setCellStyleNames("left");
          break;
        case CENTER:
          column.setHorizontalAlignment(HasHorizontalAlignment.ALIGN_CENTER);
          column.setCellStyleNames("center");
          break;
        case RIGHT:
          column.setHorizontalAlignment(HasHorizontalAlignment.ALIGN_RIGHT);
          column.setCellStyleNames("right");
          break;
      }
    }

    public Column<FlexibleDataObject, ?> getColumn() {
      return column;
    }

    public String getHeader() {
      return header;
    }

    public String getFieldName() {
      return fieldName;
    }

    public Sort getSort() {
      return sort;
    }

    public void setSort(Sort sort) {
      this.sort = sort;
    }
  }

  public static final ProvidesKey<FlexibleDataObject> PROVIDES_KEY = new ProvidesKey<FlexibleDataObject>() {
    @Override
    public Object getKey(FlexibleDataObject object) {
      // Rows without an identifier are keyed by the object itself, so they don't all share the same key.
      return object.getIdentifier() != null ? object.getIdentifier() : object;
    }

    @Override
    public String toString() {
      return FlexibleDataObject.class.getName();
    }
  };

  public BaseFlexDataGridField(int pageSize, boolean overrideKeyboard, FieldLayout.ClientLabelPosition labelPosition) {
    // A zero or negative page size is passed on as 0.
    super(pageSize > 0 ? pageSize : 0, PROVIDES_KEY, overrideKeyboard,
        labelPosition);
    setWidth("100%", false);
    setEmptyTableWidget(new Label(TEXT.emptyGridText()));

    HighlightHelper.makeSelectable(getElement());
  }

  protected FieldLayout.Type type() {
    return FieldLayout.Type.BASE;
  }

  @Override
  protected FieldLayout.InstructionsPosition instructionsPosition() {
    return FieldLayout.InstructionsPosition.TOP;
  }

  public void setUpColumns(List<DataColumn> columns) {
    dataColumns = columns;

    // Returns before any header is built, but dataColumns has already been replaced, so
    // enableSorting then has nothing to mark.
    if (dataColumns.size() == 0) {
      return;
    }

    final LineBreakToBrRenderer renderer = new LineBreakToBrRenderer();
    SafeHtml header = null;
    for (DataColumn column : dataColumns) {
      // Example: header "Name" with sort ASCENDING gives an anchor labelled "Sorted ascending"
      // whose text is Name; NONE gives an anchor with no aria-label.
      switch (column.getSort()) {
        case NONE:
          header = GRID_TEMPLATES.gridHeader(column.getHeader());
          break;
        case ASCENDING:
          header = GRID_TEMPLATES.sortedGridHeader(column.getHeader(), TEXT.sortedAscending());
          break;
        case DESCENDING:
          header = GRID_TEMPLATES.sortedGridHeader(column.getHeader(), TEXT.sortedDescending());
          break;
      }

      // The template output is passed through the renderer, and fromSafeConstant wraps the
      // resulting string without escaping it again.
      String value = renderer.render(header.asString());
      header = SafeHtmlUtils.fromSafeConstant(value);
      addColumn(column.getColumn(), header);
    }
  }

  /**
   * Enables sorting on all of this grid's columns
   */
  public void enableSorting() {
    // Requires setUpColumns to have run first, since dataColumns is null until then.
    for (DataColumn column : dataColumns) {
      column.getColumn().setSortable(true);
    }

    // AsyncHandler does not reorder rows itself. On a header click it fires a range change on this
    // grid so the data provider can fetch rows in the new order.
    addColumnSortHandler(new ColumnSortEvent.AsyncHandler(this));
  }

  /**
   * Message keys for the empty-grid label and the aria-label text of sorted headers.
   */
  interface Text extends Messages {
    @Meaning("Message displayed when there's no data in the grid.")
    @DefaultMessage("No items available")
    String emptyGridText();

    @Meaning("That the data in the column is sorted in increasing order")
    @DefaultMessage("Sorted ascending")
    String sortedAscending();

    @Meaning("That the data in the column is sorted in decreasing order")
    @DefaultMessage("Sorted descending")
    String sortedDescending();
  }
}
