/*
 * Renders a striped, keyboard-aware cell table inside a DataGrid: the constructor builds an
 * AuiCellTable, hands it to the superclass and keeps a typed reference for the delegating setters.
 * AuiCellTable swaps the striped and empty style names on each render. It rewrites header cells
 * after headers are shown or when fixHeaders is called. When built with overrideKeyboard true, it
 * intercepts keydown so paging keys go to a KeyboardCallback while up and down still move between
 * rows, and in that mode the callback must be set before those keys arrive.
 */
package com.torneno.gwt.ui.aui.components;

import com.talsatra.gwt.components.framework.SailSelectionCompatible;
import com.talsatra.gwt.components.highlight.HighlightHelper;
import com.talsatra.gwt.components.util.AccessibilitySection508;
import com.google.gwt.dom.client.Element;
import com.google.gwt.dom.client.NodeList;
import com.google.gwt.dom.client.TableCellElement;
import com.google.gwt.dom.client.TableElement;
import com.google.gwt.dom.client.TableSectionElement;
import com.google.gwt.event.dom.client.KeyCodes;
import com.google.gwt.safehtml.shared.SafeHtmlBuilder;
import com.google.gwt.user.cellview.client.CellTable;
import com.google.gwt.user.client.Event;
import com.google.gwt.user.client.ui.HasHorizontalAlignment;
import com.google.gwt.view.client.ProvidesKey;
import com.google.gwt.view.client.SelectionModel;

import java.util.List;

@SailSelectionCompatible
public class FlexLayoutDataGrid<T> extends DataGrid<T> implements FlexLayoutDataGridArchetype<T> {
  /**
   * The same object that getCellTable() returns, cast once in the constructor so that
   * AuiCellTable-only methods such as fixHeaders and setKeyboardCallback can be reached.
   */
  private AuiCellTable<T> cellTable;
  private static final String STYLE_FLUSH = "flush";

  /**
   * overrideKeyboard is unboxed when it is passed on, so it must not be null.
   */
  public FlexLayoutDataGrid(int pageSize, CellTable.Resources resources, ProvidesKey<T> keyProvider, Boolean overrideKeyboard) {
    super(new AuiCellTable<T>(pageSize, resources, keyProvider, overrideKeyboard));
    this.cellTable = (AuiCellTable<T>) getCellTable();
    // Set here so the table is striped before its first render; renderRowValues keeps the style in
    // step with the data afterwards.
    cellTable.addStyleName("striped");

    // The header section is marked after the whole grid is, so the header ends up with the
    // opposite setting; a table without a thead is left as it is.
    HighlightHelper.makeSelectable(getElement());
    TableElement table = cellTable.getElement().cast();
    TableSectionElement thead = table.getTHead();
    if (thead != null) {
      HighlightHelper.makeUnselectable(thead);
    }
  }

  @Override
  public void setTableLayoutFixed(boolean isFixed) {
    cellTable.setTableLayoutFixed(isFixed);
  }

  @Override
  public void setWidth(String width, boolean isFixedLayout) {
    cellTable.setWidth(width, isFixedLayout);

  }

  /**
   * Matters only when the grid was built with overrideKeyboard true, where Page Up, Page Down,
   * Home and End call this callback, so it must be set before those keys are pressed.
   */
  public void setKeyboardCallback(KeyboardCallback callback) {
    this.cellTable.setKeyboardCallback(callback);

  }
  
  public void fixHeaders() {
    cellTable.fixHeaders();
  }

  private final static class AuiCellTable<T> extends CellTable<T> {
    private static final String KEYDOWN = "keydown";
    private KeyboardCallback callback;
    /**
     * True except while an up or down key is being handed to the table; it is read only when
     * overrideKeyboard is true.
     */
    private boolean keyboardNavigationSuppressed = true;
    private final boolean overrideKeyboard;

    private AuiCellTable(int pageSize, Resources resources, ProvidesKey<T> keyProvider, boolean overrideKeyboard) {
      super(pageSize, resources, keyProvider);
      this.overrideKeyboard = overrideKeyboard;
    }

    @Override
    protected void renderRowValues(SafeHtmlBuilder sb,
                                   List<T> values,
                                   int start,
                                   SelectionModel<? super T> selectionModel) {
      // Example: rendering an empty page swaps striped for empty so that styles can show the empty
      // state, and the next render that has rows swaps them back.
      if (!values.isEmpty()) {
        addStyleName("striped");
        removeStyleName("empty");
      } else {
        removeStyleName("striped");
        addStyleName("empty");
      }
      super.renderRowValues(sb, values, start, selectionModel);
    }

    @Override
    protected void doSetHeaderVisible(boolean isFooter, boolean isVisible) {
      // Only header changes, not footer changes, rerun fixHeaders, so header cells that the table
      // rebuilds get the same rewrite and classes again.
      super.doSetHeaderVisible(isFooter, isVisible);
      if (!isFooter){
        fixHeaders();
      }
    }

    public void fixHeaders() {
      com.google.gwt.dom.client.Element thead = this.getTableHeadElement();
      if (thead != null) {
        // Collects every th in the thead, so with more than one header row it can hold more cells
        // than there are columns.
        NodeList<Element> colHeadings = thead.getElementsByTagName("th");
        final int numberOfColumns = getColumnCount();
        for (int i = 0; i < colHeadings.getLength(); i++) {
          TableCellElement th = TableCellElement.as(colHeadings.getItem(i));
          NodeList<com.google.gwt.dom.client.Element> anchors = th.getElementsByTagName("a");
          // With exactly one anchor, the cell content is replaced by the markup inside the
          // anchor's parent, which drops a wrapper element around the anchor and keeps the anchor
          // itself; zero or several anchors leave the content alone.
          if (anchors.getLength() == 1) {
            th.setInnerHTML(anchors.getItem(0).getParentElement().getInnerHTML());
          }
          AccessibilitySection508.make(th);
          // Cells past getColumnCount get no alignment class, since getColumn(i) has no column for
          // them; for example, with 3 columns and 4 th cells only cells 0 to 2 are checked.
          if (i<numberOfColumns) {
            HasHorizontalAlignment.HorizontalAlignmentConstant align = getColumn(i).getHorizontalAlignment();
            // Alignment is compared by identity with the three constants, so any other value,
            // including null, adds no class.
            if (align == HasHorizontalAlignment.ALIGN_LEFT) {
              th.addClassName("left");
            } else if (align == HasHorizontalAlignment.ALIGN_RIGHT) {
              th.addClassName("right");
            } else if (align == HasHorizontalAlignment.ALIGN_CENTER) {
              th.addClassName("center");
            }
          }
        }
      }
    }

    @Override
    public boolean isKeyboardNavigationSuppressed() {
      // With overrideKeyboard false the table's own setting is returned unchanged.
      return overrideKeyboard ? keyboardNavigationSuppressed : super.isKeyboardNavigationSuppressed();
    }

    public void setKeyboardCallback(KeyboardCallback callback) {
      this.callback = callback;
    }

    @Override
    public void onBrowserEvent2(Event event) {
      // The switch runs only for keydown when the local flag suppresses navigation but the table's
      // own policy does not, which requires overrideKeyboard true; every other case goes straight
      // to the table.
      if (isKeyboardNavigationSuppressed()) {
        String eventType = event.getType();
        if (KEYDOWN.equals(eventType) && !super.isKeyboardNavigationSuppressed()) {
          int keyCode = event.getKeyCode();
          switch (keyCode) {
            case KeyCodes.KEY_SPACE:
              // Space only has its default action prevented and does nothing else.
              event.preventDefault();
              return;
            case KeyCodes.KEY_PAGEUP:
              callback.prevPage();
              event.preventDefault();
              return;
            case KeyCodes.KEY_PAGEDOWN:
              callback.nextPage();
              event.preventDefault();
              return;
            case KeyCodes.KEY_END:
              callback.lastPage();
              event.preventDefault();
              return;
            case KeyCodes.KEY_HOME:
              callback.firstPage();
              event.preventDefault();
              return;
            case KeyCodes.KEY_UP:
            case KeyCodes.KEY_DOWN:
              // Let the table handle row navigation for this event only
              keyboardNavigationSuppressed = false;
              // super.onBrowserEvent passes the event back into onBrowserEvent2; with the flag now
              // false, that call skips this block and reaches the table's row navigation, and the
              // flag is then restored so later keys are intercepted again.
              super.onBrowserEvent(event);
              keyboardNavigationSuppressed = true;
              return;
            default:
              break;
          }
        }
      }
      // Keys not handled above, and all other events, get the table's normal handling.
      super.onBrowserEvent2(event);
    }
  }

  /**
   * Receives the paging keys that AuiCellTable intercepts: Page Up goes to prevPage, Page Down to
   * nextPage, Home to firstPage and End to lastPage.
   */
  public interface KeyboardCallback {
    void nextPage();

    void prevPage();

    void firstPage();

    void lastPage();
  }

  @Override
  public void flush() {
    cellTable.flush();
  }

  @Override
  public void useStyleFlush() {
    cellTable.addStyleName(STYLE_FLUSH);
  }
  
  @Override
  public void useStyleNoWrap() {
    cellTable.addStyleName("no_wrap");
  }
  
  public void setTabIndex(int tabIndex) {
    // The tab index is set on the inner table rather than on the outer grid.
    cellTable.setTabIndex(tabIndex);
  }
}
