/*
 * Builds a div holding a table (colgroup, thead, tbody, tfoot) and a footer div, and places
 * widgets into table cells that are created on demand. Asking for a cell by section, row and
 * column first appends any missing rows, then any missing cells in that row; header cells are th
 * elements passed through AccessibilitySection508, the rest are td. Every placed widget, in a cell
 * or in the footer, goes into one WidgetCollection, and remove() is the single path that orphans a
 * widget, detaches its element and forgets it. Callbacks registered with onAttach run on every
 * later load of the panel.
 */
package com.talsatra.gwt.components.ui.gridlayout;

import com.google.gwt.dom.client.Document;
import com.google.gwt.dom.client.Element;
import com.google.gwt.dom.client.Style;
import com.google.gwt.dom.client.TableCellElement;
import com.google.gwt.dom.client.TableElement;
import com.google.gwt.dom.client.TableRowElement;
import com.google.gwt.dom.client.TableSectionElement;
import com.google.gwt.user.client.ui.IsWidget;
import com.google.gwt.user.client.ui.Panel;
import com.google.gwt.user.client.ui.Widget;
import com.google.gwt.user.client.ui.WidgetCollection;
import com.talsatra.gwt.components.util.AccessibilitySection508;

import java.util.ArrayList;
import java.util.Iterator;
import java.util.List;
import java.util.Map;

/**
 * A table of widgets: a header row, body rows and a footer. Columns get widths and side padding;
 * one column can show a sort indicator.
 */
public class GridLayout extends Panel {
  /** The part of the table. */
  public enum GridSection {
    HEADER,
    BODY,
    FOOTER
  }

  /** The look of a cell. */
  public enum CellStyle {
    /**
     * NORMAL has no class name, so choosing it only strips the other cell classes from the cell.
     */
    NORMAL(null),
    VALIDATION_ERROR("aui-GridLayout-validationError");

    /**
     * Null means no class. setCell removes every non-null class before adding the chosen one, so a
     * cell carries at most one of these classes.
     */
    private final String styleName;

    CellStyle(String styleName) {
      this.styleName = styleName;
    }
  }

  /** Which side of the header text the sort indicator goes. */
  public enum SortIndicatorAlign {
    LEFT,
    RIGHT
  }

  static final String STYLE = "aui-GridLayout";
  static final String STYLE_ICON_COLUMN = "aui-GridLayout-iconColumn";
  static final String STYLE_NARROW_COLUMN = "aui-GridLayout-narrowColumn";
  static final String STYLE_NO_SIDE_BORDERS = "aui-GridLayout-noSideBorders";
  static final String STYLE_INTERFACE_DESIGNER = "aui-GridLayout-designer";
  static final String STYLE_SORT_ASCENDING = "aui-GridLayout-sortAscending";
  static final String STYLE_SORT_DESCENDING = "aui-GridLayout-sortDescending";

  /**
   * Holds the widgets of every cell and the footer; iterator() walks it, and childrenOf() searches
   * it by element containment to find the widgets of one cell.
   */
  private final WidgetCollection children = new WidgetCollection(this);
  private final TableElement table;
  private final Element colGroup;
  private final TableSectionElement head;
  private final TableSectionElement body;
  private final TableSectionElement foot;
  /**
   * Receives the footer widget; it sits below the table inside the container div, not in the tfoot
   * section.
   */
  private final Element footer;
  /**
   * Run on each onLoad in registration order; a callback registered twice runs twice per load.
   */
  private final List<Runnable> onAttachCallbacks = new ArrayList<Runnable>();
  private Widget footerWidget;
  /**
   * Raised by setNumberOfColumns and, through col(), by setWidth; col() never lowers it.
   */
  private int columnCount;

  /**
   * The container div becomes this widget's element, so the table and the footer div below it are
   * attached and detached together.
   */
  public GridLayout() {
    Document document = Document.get();
    Element container = document.createDivElement();
    table = document.createTableElement();
    colGroup = document.createElement("colgroup");
    head = document.createTHeadElement();
    body = document.createTBodyElement();
    foot = document.createTFootElement();
    footer = document.createDivElement();
    table.appendChild(colGroup);
    table.appendChild(head);
    table.appendChild(body);
    table.appendChild(foot);
    container.appendChild(table);
    container.appendChild(footer);
    setElement(container);
    setStyleName(STYLE);
  }

  /**
   * Adds or removes trailing col elements until there are exactly count of them: from 2 to 4
   * appends two, from 4 to 1 removes the last three, and 0 removes them all.
   */
  public void setNumberOfColumns(int count) {
    columnCount = count;
    while (colGroup.getChildCount() < count) {
      colGroup.appendChild(Document.get().createElement("col"));
    }
    while (colGroup.getChildCount() > count) {
      colGroup.getLastChild().removeFromParent();
    }
  }

  /** Puts the widget in the cell, in place of what was there. */
  public void setCell(GridSection section, int row, int column, Widget widget, CellStyle style) {
    // Missing rows and cells up to this position are created first.
    TableCellElement cell = cell(section, row, column);
    // Old widgets leave through remove(), so they are orphaned and dropped from children before
    // the cell's DOM content is cleared.
    clearCell(cell);
    // Clearing every known class first keeps a VALIDATION_ERROR from an earlier call from sticking
    // once NORMAL is set.
    for (CellStyle each : CellStyle.values()) {
      if (each.styleName != null) {
        cell.removeClassName(each.styleName);
      }
    }
    if (style != null && style.styleName != null) {
      cell.addClassName(style.styleName);
    }
    // A null widget leaves the cell empty, so passing null simply clears the cell.
    if (widget != null) {
      // Detaching from any earlier parent, including this grid, comes first; then the widget is
      // added to children, its element is appended, and only then is it adopted, so adopt sees an
      // element already in place.
      widget.removeFromParent();
      children.add(widget);
      cell.appendChild(widget.getElement());
      adopt(widget);
    }
  }

  /** Makes a body cell span columns; the cells it covers are removed. */
  public void setBodyRowColspan(int row, int column, int colspan) {
    // Each pass removes the cell that currently sits right after the spanned one, since removal
    // shifts the rest left: colspan 3 at column 1 in a five-cell row removes the cells that were
    // at 2 and 3, leaving three cells. The loop stops early when the row runs out of cells.
    // Afterwards, column indexes past the spanned cell refer to later cells: column 2 now holds
    // what was column 4.
    TableCellElement cell = cell(GridSection.BODY, row, column);
    cell.setColSpan(colspan);
    TableRowElement tr = cell.getParentElement().cast();
    for (int i = 1; i < colspan && tr.getCells().getLength() > column + 1; i++) {
      TableCellElement covered = tr.getCells().getItem(column + 1);
      clearCell(covered);
      covered.removeFromParent();
    }
  }

  public void addBodyRowClassName(int row, String className) {
    // Creates the row, without cells, when it does not exist yet.
    row(body, row).addClassName(className);
  }

  /**
   * Marks the column as sorted (ascending, descending, or unsorted when null) and puts the link that
   * changes the sort in its header cell.
   */
  public void setSortColumn(int column, Boolean ascending, IsWidget clickableSortLink, SortIndicatorAlign align) {
    // Sort state lives only on the header cell of row 0.
    TableCellElement cell = cell(GridSection.HEADER, 0, column);
    cell.removeClassName(STYLE_SORT_ASCENDING);
    cell.removeClassName(STYLE_SORT_DESCENDING);
    // A null ascending removes both sort classes and the aria-sort attribute.
    if (ascending != null) {
      cell.addClassName(ascending ? STYLE_SORT_ASCENDING : STYLE_SORT_DESCENDING);
      cell.setAttribute("aria-sort", ascending ? "ascending" : "descending");
    } else {
      cell.removeAttribute("aria-sort");
    }
    // The alignment is applied on every call; any value other than RIGHT, null included, gives
    // LEFT.
    cell.getStyle().setTextAlign(align == SortIndicatorAlign.RIGHT ? Style.TextAlign.RIGHT : Style.TextAlign.LEFT);
    // The link replaces whatever widget the header cell held; with a null link the cell content is
    // kept. Going through setCell with NORMAL also strips a validation class from the header cell.
    if (clickableSortLink != null) {
      setCell(GridSection.HEADER, 0, column, clickableSortLink.asWidget(), CellStyle.NORMAL);
    }
  }

  public void setFooter(Widget addRowLink, Map<String, Widget> pagingLinks, Integer totalCount, Integer startIndex,
      Integer endIndex) {
    // The grid holds one footer widget; remove() also resets footerWidget to null before the new
    // one is built.
    if (footerWidget != null) {
      remove(footerWidget);
    }
    footerWidget = new GridFooter(addRowLink, pagingLinks, totalCount, startIndex, endIndex);
    children.add(footerWidget);
    footer.appendChild(footerWidget.getElement());
    adopt(footerWidget);
  }

  public void setWidth(int column, ComputedColumnWidth width) {
    // col() makes sure the col element exists, raising columnCount if needed, before the width's
    // configurator is applied to it.
    width.getConfigurator().configure(col(column));
  }

  public void setColumnSidePadding(int column, double value, Style.Unit unit) {
    // Only cells that exist now are changed; cells created later for this column get no padding.
    for (TableCellElement cell : columnCells(column)) {
      cell.getStyle().setPaddingLeft(value, unit);
      cell.getStyle().setPaddingRight(value, unit);
    }
  }

  public void clearColumnSidePadding(int column) {
    for (TableCellElement cell : columnCells(column)) {
      cell.getStyle().clearPaddingLeft();
      cell.getStyle().clearPaddingRight();
    }
  }

  public void setNoSideBorders(boolean noSideBorders) {
    setStyleName(STYLE_NO_SIDE_BORDERS, noSideBorders);
  }

  public void addInterfaceDesignerStyle() {
    addStyleName(STYLE_INTERFACE_DESIGNER);
  }

  /** @return the table's width in pixels */
  public int getWidth() {
    // Measures the table, not the container, so the footer div does not count.
    return table.getOffsetWidth();
  }

  /** Runs the callback each time the grid is attached (now too, if it is attached). */
  public void onAttach(Runnable callback) {
    // Registering while already attached runs the callback right away as well as on each later
    // load.
    onAttachCallbacks.add(callback);
    if (isAttached()) {
      callback.run();
    }
  }

  /** @return whether the callback was registered */
  public boolean removeOnAttach(Runnable callback) {
    // List.remove drops only the first equal entry, so a callback registered twice stays
    // registered once.
    return onAttachCallbacks.remove(callback);
  }

  @Override
  protected void onLoad() {
    super.onLoad();
    // Iterating over a copy lets a callback add or remove callbacks without breaking the loop.
    for (Runnable callback : new ArrayList<Runnable>(onAttachCallbacks)) {
      callback.run();
    }
  }

  @Override
  public boolean remove(Widget child) {
    // A widget parented elsewhere, or not at all, is left untouched and reported as not removed.
    if (child.getParent() != this) {
      return false;
    }
    // The finally block drops the element, the collection entry and the footer reference even if
    // orphaning throws.
    try {
      orphan(child);
    } finally {
      child.getElement().removeFromParent();
      children.remove(child);
      if (child == footerWidget) {
        footerWidget = null;
      }
    }
    return true;
  }

  @Override
  public Iterator<Widget> iterator() {
    return children.iterator();
  }

  private void clearCell(TableCellElement cell) {
    // A copy is iterated because remove() changes children during the loop.
    for (Widget child : new ArrayList<Widget>(childrenOf(cell))) {
      remove(child);
    }
    // Removes what remains after the widgets, such as text nodes.
    cell.removeAllChildren();
  }

  private List<Widget> childrenOf(Element cell) {
    List<Widget> inCell = new ArrayList<Widget>();
    for (Widget child : children) {
      // A widget nested at any depth inside the cell counts as in the cell.
      if (cell.isOrHasChild(child.getElement())) {
        inCell.add(child);
      }
    }
    return inCell;
  }

  private Element col(int column) {
    // Grows the colgroup to cover the column and never shrinks it: with columnCount 2 and column 4
    // there will be five col elements.
    setNumberOfColumns(Math.max(columnCount, column + 1));
    return colGroup.getChild(column).cast();
  }

  private TableRowElement row(TableSectionElement section, int row) {
    // Appends empty rows until the index exists: row 3 in an empty section adds four rows.
    while (section.getRows().getLength() <= row) {
      section.appendChild(Document.get().createTRElement());
    }
    return section.getRows().getItem(row);
  }

  private TableCellElement cell(GridSection section, int row, int column) {
    boolean header = section == GridSection.HEADER;
    // Any section other than HEADER or FOOTER, null included, maps to the body. For example,
    // cell(HEADER, 0, 2) on an empty head adds one row and then three th cells.
    TableRowElement tr = row(header ? head : section == GridSection.FOOTER ? foot : body, row);
    while (tr.getCells().getLength() <= column) {
      TableCellElement cell = header ? Document.get().createTHElement() : Document.get().createTDElement();
      if (header) {
        AccessibilitySection508.make(cell);
      }
      tr.appendChild(cell);
    }
    return tr.getCells().getItem(column);
  }

  /**
   * Takes the cell at index column of each row in head, body and foot; rows shorter than that are
   * skipped, and after a colspan the index is a position in the row, not a visual column.
   */
  private List<TableCellElement> columnCells(int column) {
    List<TableCellElement> cells = new ArrayList<TableCellElement>();
    for (TableSectionElement section : new TableSectionElement[] {head, body, foot}) {
      for (int r = 0; r < section.getRows().getLength(); r++) {
        TableRowElement tr = section.getRows().getItem(r);
        if (column < tr.getCells().getLength()) {
          cells.add(tr.getCells().getItem(column));
        }
      }
    }
    return cells;
  }
}
