/*
 * Builds and refreshes a grid layout widget from a GridLayout configuration held by the component
 * model. build0 creates the widget once and stores it in the grid field, which rebuild0, the
 * RenderType constants and getComponent all read, so build0 has to run before any of them.
 * rebuild0 copies the label, instructions and validations, prepends selection checkboxes to body
 * rows, and sizes the grid from the widest header, body or footer entry. It then fills the header,
 * body and footer (or an empty-grid message), applies column settings and side borders, adds a
 * footer with the add-row link and paging links when needed, and finally builds secondary actions.
 */
package com.torneno.gwt.tempo.client.designer;

import com.talsatra.gwt.components.ui.FieldLayout;
import com.talsatra.gwt.components.ui.gridlayout.GridFooter;
import com.torneno.core.expr.portable.cdt.ValueAlignment;
import com.torneno.gwt.ui.GWTSystem;
import com.torneno.gwt.ui.aui.components.GridLayoutArchetype;
import com.torneno.gwt.ui.aui.components.GridLayoutArchetypeImpl;
import com.torneno.gwt.ui.gwtcomponents.GwtComponents;
import com.torneno.suiteapi.type.TypedValue;
import com.torneno.type.TalsatraTypeLong;
import com.torneno.type.cdt.CheckboxField;
import com.torneno.type.cdt.ColumnLayout;
import com.torneno.type.cdt.DynamicLink;
import com.torneno.type.cdt.GridLayout;
import com.torneno.type.cdt.GridRowConfiguration;
import com.torneno.type.cdt.HasContents;
import com.torneno.type.cdt.HasValidations;
import com.torneno.type.cdt.RichTextDisplayField;
import com.torneno.type.cdt.RowLayout;
import com.torneno.uidesigner.conf.Component;
import com.google.common.annotations.VisibleForTesting;
import com.google.gwt.user.client.ui.IsWidget;
import com.google.gwt.user.client.ui.Widget;

import java.util.HashMap;
import java.util.List;
import java.util.Map;

import javax.xml.namespace.QName;

/**
 * Creates a grid.
 */
public class GridLayoutCreator extends
    AbstractSecondaryActionCreator<GridLayoutArchetype, GridLayout> {
  /**
   * Foreign-attribute key whose comma-separated value is passed to the column adapter as
   * per-column width percentages.
   */
  private static final QName COLUMN_WIDTH_PERCENTAGES = new QName("columnWidthPercentages");
  /**
   * Foreign-attribute key read as a boolean to turn off the grid's left and right borders.
   */
  private static final QName NO_SIDE_BORDERS = new QName("noSideBorders");
  /**
   * Assigned only by build0, so it stays null until build0 has run.
   */
  private GridLayoutArchetype grid; // "grid" here means the UI widget, shows data in rows and columns

  /**
   * Selection is enabled only when this foreign attribute is exactly the string "true"; the
   * comparison is case-sensitive, and a missing attribute means no selection.
   */
  public static final QName SELECTABLE = new QName("selectable");
  /**
   * Maps each paging control key to the label shown on its link; it is static, so every creator
   * instance shares it.
   */
  static final HashMap<String, String> PAGING_CONTROL_LABEL_MAP = new HashMap<>();

  /**
   * Row selection is allowed iff the underlying data grid component has a selection column.
   */
  boolean hasSelection = false;

  /**
   * Each construction refills the shared label map with the same four keys, so it always holds
   * exactly FIRST, PREVIOUS, NEXT and LAST. FIRST and LAST get empty labels, while PREVIOUS and
   * NEXT take their text from GridFooter.PAGING_LINK_TEXT.
   */
  protected GridLayoutCreator(ComponentStore compStore,
      UIManagerEventBus eventBusMaybeNull,
      ComponentModel<GridLayoutArchetype, GridLayout> compModel) {
    super(compStore, eventBusMaybeNull, compModel);

    PAGING_CONTROL_LABEL_MAP.put("FIRST", "");
    PAGING_CONTROL_LABEL_MAP.put("PREVIOUS", GridFooter.PAGING_LINK_TEXT.previous());
    PAGING_CONTROL_LABEL_MAP.put("NEXT", GridFooter.PAGING_LINK_TEXT.next());
    PAGING_CONTROL_LABEL_MAP.put("LAST", "");

  }

  /**
   * Creates the widget with the configured label position, then applies no-wrap styling and the
   * designer style only when the configuration asks for them.
   */
  @Override
  public void build0() {
    GridLayout config = model.getConfiguration();
    grid = createWidget(config);
    if (GridHelper.isNoWrap(config)) {
      grid.setNoWrapStyling();
    }
    Map<QName, String> attrs = config.getForeignAttributes();
    if (attrs.containsKey(Component.INTERFACE_DESIGNER_STYLE)) {
      grid.setInterfaceDesignerStyle(attrs.get(Component.INTERFACE_DESIGNER_STYLE));
    }
  }

  @VisibleForTesting
  GridLayoutArchetype createWidget(GridLayout config) {
    return new GridLayoutArchetypeImpl(labelPosition(config));
  }

  /**
   * Selection has to be decided before the column adapter is built and before any cell is built,
   * because both read hasSelection.
   */
  @Override
  protected void rebuild0(boolean preserveValue) {
    GridLayout config   = model.getConfiguration();
    GridLayoutArchetype grid = this.grid;

    hasSelection = hasSelectableColumn(config);

    GridLayoutColumnAdapter columnAdapter = new GridLayoutColumnAdapter(config, grid, store, hasSelection, columnWidthPercentages());

    grid.setLabel(config.getLabel());
    grid.setLabelPosition(labelPosition(config));
    grid.setInstructions(config.getInstructions());
    grid.setHelpTooltip(config.getHelpTooltip());
    grid.setValidationMessages(config.getValidations());

    // Checkboxes are inserted before the column count is computed, so a prepended checkbox widens
    // a row and is counted as a column.
    insertCheckboxes(config.getContents(), config.getRowConfigs());

    int numberOfColumns = getColumnCount(config);

    grid.setNumberOfColumns(numberOfColumns);

    // With no columns, only the column count is set: no sections, footer or secondary actions are
    // built on this pass.
    if (numberOfColumns <= 0) {
      return;
    }

    setContent(config.getColumnHeaders(), com.talsatra.gwt.components.ui.gridlayout.GridLayout.GridSection.HEADER);

    List<Object> contents = config.getContents();
    if (contents != null && !contents.isEmpty()) {
      setContent(contents, com.talsatra.gwt.components.ui.gridlayout.GridLayout.GridSection.BODY);
    } else {
      // An empty or null body is replaced by one message cell whose id is derived from the grid's
      // own id attribute.
      String id = config.getForeignAttributes().get(Component.ATTR_ID);
      setEmptyText(numberOfColumns, id, config.getEmptyGridMessage());
    }
    setContent(config.getFooters(), com.talsatra.gwt.components.ui.gridlayout.GridLayout.GridSection.FOOTER);
    columnAdapter.handleGridLayoutColumns();

    setSideBorders();

    // The footer holds the add-row link widget (or null), the four paging widgets and the total,
    // start and end indexes used for paging.
    if (shouldCreateFooter(config)) {
      Map<String, Widget> pagingLinksMap = makePagingControlLinks(config);
      grid.setFooter(makeAddRowLinkWidget(config), pagingLinksMap, config.getTotalCount(), config.getStartIndex(), config.getEndIndex());
    }

    buildSecondaryActions();
  }

  /**
   * A footer is needed when there is a usable add-row link or when totalCount is non-zero; a total
   * of 0 with no link means no footer.
   */
  private boolean shouldCreateFooter(GridLayout config) {
    return hasAddRowLink(config) || config.getTotalCount() != 0;
  }

  private Widget makeAddRowLinkWidget(GridLayout config) {
    if (!hasAddRowLink(config)) {
      return null;
    }

    // hasAddRowLink has already confirmed that this is a DynamicLink with a component id, so the
    // cast holds.
    DynamicLink dynamicLinkCdt = (DynamicLink) config.getAddRowLink();

    Widget addRowLinkWidget = null;
    if (dynamicLinkCdt != null) {
      addRowLinkWidget = store.buildComponent(dynamicLinkCdt, GridLayout.class).asWidget();
    }

    return addRowLinkWidget;
  }

  /**
   * The link counts only when it is a DynamicLink whose component id is not null; any other type,
   * or null, yields false.
   */
  private boolean hasAddRowLink(GridLayout config) {
    Object addRowLinkValue = config.getAddRowLink();
    DynamicLink addRowLinkDynamicLink = addRowLinkValue instanceof DynamicLink ? (DynamicLink) addRowLinkValue : null;

    return addRowLinkValue instanceof DynamicLink && addRowLinkDynamicLink.getComponentId() != null;
  }

  /**
   * Always returns all four keys. If two actions share a label, the later one replaces the
   * earlier, and a link with no label attribute is stored under the null key, which is never
   * looked up.
   */
  private HashMap<String, Widget> makePagingControlLinks(GridLayout config) {
    List<Object> actions = config.getActions();
    HashMap<String, DynamicLink> pagingLinkMap = new HashMap<>();

    // Index the paging links by their "label" attribute (FIRST, PREVIOUS, NEXT, LAST)
    for (Object action : actions) {
      if (action instanceof DynamicLink) {
        DynamicLink pagingLink = (DynamicLink) action;
        Map<QName, String> linkAttributes = pagingLink.getForeignAttributes();
        String tagValue = linkAttributes.get(QName.valueOf("label"));
        pagingLinkMap.put(tagValue, pagingLink);
      }
    }

    // Map each paging control to its widget, or null if there is no link for it
    HashMap<String, Widget> returnMap = new HashMap<>();
    returnMap.put("FIRST", makeWidgetFromPagingLink(pagingLinkMap, "FIRST"));
    returnMap.put("PREVIOUS", makeWidgetFromPagingLink(pagingLinkMap, "PREVIOUS"));
    returnMap.put("NEXT", makeWidgetFromPagingLink(pagingLinkMap, "NEXT"));
    returnMap.put("LAST", makeWidgetFromPagingLink(pagingLinkMap, "LAST"));
    return returnMap;
  }

  /**
   * The link's label is overwritten from PAGING_CONTROL_LABEL_MAP before it is built, so the
   * configured label is not what appears on the link.
   */
  private Widget makeWidgetFromPagingLink(HashMap<String, DynamicLink> stringToLinkMap, String tagValue) {
    DynamicLink linkFromMap = stringToLinkMap.get(tagValue);
    Widget widget;
    if (linkFromMap != null) {
      linkFromMap.setLabel(PAGING_CONTROL_LABEL_MAP.get(tagValue));
      widget = store.buildComponent(linkFromMap, GridLayout.class).asWidget();
    } else {
      widget = null;
    }

    return widget;
  }

  private boolean hasSelectableColumn(GridLayout config) {
    return "true".equals(config.getForeignAttributes().get(SELECTABLE));
  }

  private void setSideBorders() {
    grid.setNoSideBorders(noSideBorders());
  }

  private boolean noSideBorders() {
    return getBooleanForeignAttribute(NO_SIDE_BORDERS);
  }

  private String[] columnWidthPercentages() {
    return getCommaSeparatedForeignAttribute(COLUMN_WIDTH_PERCENTAGES);
  }

  private FieldLayout.ClientLabelPosition labelPosition(GridLayout config) {
    return GwtComponents.labelPosition(config.getLabelPosition());
  }

  /* Prepend each row's selection checkbox to the row's cells, matching rows against rowConfigs */
  private void insertCheckboxes(List<Object> contents, List<GridRowConfiguration> rowConfigs) {
    if (contents.size() != rowConfigs.size()) {
      return;
    } else {
      int i = 0; /* To keep track of how many RowLayout contents we've encountered */

      for (Object c : contents) {
        if (c instanceof RowLayout) {
          RowLayout rl = (RowLayout) c;
          List<Object> cells = rl.getContents();

          /* Check to see if a 'checkbox' should be added to the front */
          CheckboxField checkbox = rowConfigs.get(i).getSelection();

          if (checkbox != null && checkbox.getChoices().size() == 1) {
            cells.add(0, checkbox);
          }
          i += 1;
        }
      }
    }
  }

  /**
   * The class of the first element decides the render type for the whole list: RowLayout entries
   * are rows and ColumnLayout entries are columns. Anything else, including null, throws.
   */
  private void setContent(List<Object> listOfHasContents,
      com.talsatra.gwt.components.ui.gridlayout.GridLayout.GridSection gridSection) {
    if (listOfHasContents == null || listOfHasContents.isEmpty()) {
      return;
    } else {
      Object firstElement = listOfHasContents.get(0);
      if (firstElement instanceof RowLayout) {
        setContent(listOfHasContents, gridSection, RenderType.ROW_BASED);
      } else if (firstElement instanceof ColumnLayout) {
        setContent(listOfHasContents, gridSection, RenderType.COLUMN_BASED);
      } else {
        throw new IllegalArgumentException(
            "Expected RowLayout or ColumnLayout but got "
                + (firstElement == null ? "null" : firstElement.getClass().getName()));
      }
    }
  }

  /**
   * The outer index counts list entries and the inner index counts cells within an entry. A cell
   * with a non-empty validation list gets the VALIDATION_ERROR style; every cell must be a
   * Component.
   */
  private void setContent(List<Object> listOfHasContents,
      com.talsatra.gwt.components.ui.gridlayout.GridLayout.GridSection gridSection, RenderType renderType) {
    int outerIndex = 0;
    for (Object contentsObject : listOfHasContents) {
      HasContents hasContents = (HasContents) contentsObject;
      int innerIndex = 0;
      for (Object cell : hasContents.getContents()) {
        boolean hasErrors = (cell instanceof HasValidations &&
            ((HasValidations) cell).getValidations() != null &&
            !((HasValidations) cell).getValidations().isEmpty());
        Widget cellWidget = buildCellComponent((Component) cell, renderType, outerIndex, innerIndex);
        renderType.setCell(this, gridSection, outerIndex, innerIndex, cellWidget, hasErrors ? com.talsatra.gwt.components.ui.gridlayout.GridLayout.CellStyle.VALIDATION_ERROR : com.talsatra.gwt.components.ui.gridlayout.GridLayout.CellStyle.NORMAL);
        innerIndex++;
      }
      outerIndex++;
    }
  }

  /**
   * Translates the outer/inner indexes from setContent into grid row and column positions.
   */
  enum RenderType {
    ROW_BASED {
      @Override
      int columnIndex(int row, int column) {
        return column;
      }

      @Override
      void setCell(GridLayoutCreator gridLayoutCreator, com.talsatra.gwt.components.ui.gridlayout.GridLayout.GridSection gridSection, int row,
          int column, Widget widget, com.talsatra.gwt.components.ui.gridlayout.GridLayout.CellStyle cellStyle) {
        gridLayoutCreator.grid.setCell(gridSection,row,column,widget,cellStyle);
      }

    },
    /**
     * Swaps the indexes so each ColumnLayout entry fills a column. For example, the third cell
     * (inner 2) of the second column (outer 1) goes to grid row 2, column 1.
     */
    COLUMN_BASED {
      @Override
      int columnIndex(int column, int row) {
        return column;
      }

      @Override
      void setCell(GridLayoutCreator gridLayoutCreator, com.talsatra.gwt.components.ui.gridlayout.GridLayout.GridSection gridSection, int column,
          int row, Widget widget, com.talsatra.gwt.components.ui.gridlayout.GridLayout.CellStyle cellStyle) {
        gridLayoutCreator.grid.setCell(gridSection,row,column,widget,cellStyle);
      }

    },
    ;

    /**
     * Returns the column index for the given outer/inner index pair. In row-based rendering this is the inner
     * index; in column-based rendering it is the outer index.
     */
    abstract int columnIndex(int row, int column);

    abstract void setCell(GridLayoutCreator gridLayoutCreator, com.talsatra.gwt.components.ui.gridlayout.GridLayout.GridSection gridSection,
        int x, int y, Widget widget, com.talsatra.gwt.components.ui.gridlayout.GridLayout.CellStyle cellStyle);

  }

  /**
   * Selection styling applies to the cell in column 0, which is where insertCheckboxes puts the
   * checkbox. It is checked in every section, not only the body.
   */
  private Widget buildCellComponent(Component cell, RenderType renderType, int outerIndex, int innerIndex) {
    Widget widget = buildCellComponent(cell);
    if (hasSelection && isSelectionColumn(renderType, outerIndex, innerIndex)) {
      maybeStyleCheckboxSelectionItem(widget);
    }
    return widget;
  }

  private boolean isSelectionColumn(RenderType renderType, int outerIndex, int innerIndex) {
    return 0 == renderType.columnIndex(outerIndex, innerIndex);
  }

  /**
   * Only checkbox-group widgets are restyled; any other widget in column 0 is left as it is.
   */
  private void maybeStyleCheckboxSelectionItem(Widget cell) {
    if (cell instanceof CheckBoxGroupFieldArchetype) {
      styleCheckboxSelectionItem((CheckBoxGroupFieldArchetype<?>) cell);
    }
  }

  private void styleCheckboxSelectionItem(CheckBoxGroupFieldArchetype<?> checkbox) {
    checkbox.setSelectionItem();
  }

  /**
   * Takes the largest cell count across all HasContents entries in the headers, body and footers.
   * For example, headers of 3 cells, rows of 2 and 4 cells and a footer of 1 give 4.
   */
  @VisibleForTesting
  int getColumnCount(GridLayout config) {
    int columnCount = getHasContentsSize(config.getColumnHeaders(), 0);
    columnCount = getHasContentsSize(config.getContents(), columnCount);
    columnCount = getHasContentsSize(config.getFooters(), columnCount);
    return columnCount;
  }

  /**
   * Non-HasContents entries are skipped, and null or empty lists return previousCount unchanged.
   */
  private int getHasContentsSize(List<Object> objects, int previousCount) {
    int currentCount = previousCount;
    if (objects == null || objects.isEmpty()) {
      return currentCount;
    }
    for (Object object : objects) {
      if (!(object instanceof HasContents)) {
        continue;
      }
      currentCount = Math.max(currentCount, ((HasContents)object).getContents().size());
    }
    return currentCount;
  }

  /**
   * The message is a centered rich-text field placed at body row 0, column 0, spanning
   * numberOfColumns columns, and the row is tagged with the "empty_msg" class.
   */
  private void setEmptyText(int numberOfColumns, String parentGridId, String message) {
    RichTextDisplayField emptyText = new RichTextDisplayField(GWTSystem.get().getDatatypeProvider());
    emptyText.setValueAlignment(ValueAlignment.CENTER);
    emptyText.setValue(new TypedValue(TalsatraTypeLong.STRING, message));
    /* Unique id derived from the parent grid's id */
    emptyText.getForeignAttributes().put(Component.ATTR_ID,
        parentGridId + "empty_message_id_" + System.currentTimeMillis());
    Widget widget = buildCellComponent(emptyText);
    grid.setCell(com.talsatra.gwt.components.ui.gridlayout.GridLayout.GridSection.BODY, 0, 0, widget, com.talsatra.gwt.components.ui.gridlayout.GridLayout.CellStyle.NORMAL, numberOfColumns);
    grid.addBodyRowClassName(0, "empty_msg");
  }

  /**
   * Builds the cell through the component store and throws if the store returns null, so callers
   * always receive a widget.
   */
  @VisibleForTesting
  Widget buildCellComponent(Component cell) {
    IsWidget isWidget = store.buildComponent(cell, GridLayout.class);
    if (null == isWidget) {
      throw new RuntimeException("Failed to build widget for " + cell);
    } else {
      return isWidget.asWidget();
    }
  }

  /**
   * Returns null until build0 has created the widget.
   */
  @Override
  public GridLayoutArchetype getComponent() {
    return grid;
  }
}
