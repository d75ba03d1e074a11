/*
 * Places a GridLayout inside the field layout supplied by the validating base class; most grid
 * methods pass straight through to it. The constructor calls initWidget on the field layout, then
 * creates the grid, sets its debug id, places it and adds the table class. Side borders are
 * applied only while attached, because the choice depends on whether any ancestor is a
 * ModalDialog. The value type is Void, so every value method throws. Secondary actions are limited
 * to the edit action handled by CommonSecondaryActionUtils.
 */
package com.torneno.gwt.ui.aui.components;

import com.talsatra.gwt.components.framework.Component;
import com.talsatra.gwt.components.ui.FieldLayout;
import com.talsatra.gwt.components.ui.ModalDialog;
import com.talsatra.gwt.components.ui.gridlayout.ComputedColumnWidth;
import com.talsatra.gwt.components.ui.gridlayout.GridLayout;
import com.torneno.gwt.ui.aui.components.fieldlayout.ValidatingFieldLayoutComponentImpl;
import com.torneno.gwt.utils.CommonSecondaryActionUtils;
import com.google.gwt.dom.client.Element;
import com.google.gwt.dom.client.Style;
import com.google.gwt.event.logical.shared.ValueChangeHandler;
import com.google.gwt.event.shared.HandlerRegistration;
import com.google.gwt.user.client.ui.IsWidget;
import com.google.gwt.user.client.ui.Widget;

import java.util.Map;

public final class GridLayoutArchetypeImpl extends ValidatingFieldLayoutComponentImpl<Void> implements GridLayoutArchetype {

  public static final String DEBUG_ID = "talsatra-grid-html-table";

  /**
   * Stores the side-border setting given while detached; onAttach applies it.
   */
  private boolean noSideBorders;
  private static final String AUI_DATAGRID_TABLE = "aui-DataGrid-Table";

  private GridLayout gridLayout;

  public GridLayoutArchetypeImpl(FieldLayout.ClientLabelPosition labelPosition) {
    super(labelPosition);
    // fieldLayout comes from the base class and becomes this widget's root before the grid is
    // placed in it.
    initWidget(fieldLayout);

    GridLayout gridLayout = new GridLayout();
    gridLayout.ensureDebugId(DEBUG_ID);
    // The setWidget override puts the grid into fieldLayout; the reference is kept in a field for
    // the delegating methods.
    setWidget(gridLayout);
    this.gridLayout = gridLayout;
    addStyles(fieldLayout.getElement());
    fieldLayout.setSelectable(true);
  }

  private void addStyles(Element element) {
    element.addClassName(AUI_DATAGRID_TABLE);
  }

  @Override
  public void setNumberOfColumns(int columnCount) {
    gridLayout.setNumberOfColumns(columnCount);
  }

  @Override
  public void setCell(GridLayout.GridSection section, int row, int column, Widget widget, GridLayout.CellStyle index) {
    gridLayout.setCell(section, row, column, widget, index);
  }

  // A colspan can only be set in the BODY section
  @Override
  public void setCell(GridLayout.GridSection section, int row, int column, Widget widget, GridLayout.CellStyle style, int colspan) {
    // The widget is placed before the colspan is set on that body cell. Any other section throws
    // before anything is placed.
    if (section == GridLayout.GridSection.BODY) {
      setCell(section, row, column, widget, style);
      gridLayout.setBodyRowColspan(row, column, colspan);
    } else{
      throw new UnsupportedOperationException ("Setting a colspan is not supported for the header or footer sections yet.");
    }
  }

  @Override
  public void setSortColumn(int column, Boolean ascending, IsWidget clickableSortLink, GridLayout.SortIndicatorAlign sortIndicatorAlign) {
    gridLayout.setSortColumn(column, ascending, clickableSortLink, sortIndicatorAlign);
  }

  @Override
  public void addBodyRowClassName(int row, String className) {
    gridLayout().addBodyRowClassName(row, className);
  }

  @Override
  public void setInterfaceDesignerStyle(String interfaceDesignerStyle) {
    // Only the exact string "data" adds the style; any other value does nothing, and null throws
    // NullPointerException.
    if(interfaceDesignerStyle.equals("data")) {
      gridLayout.addInterfaceDesignerStyle();
    }
  }

  @Override
  public void setNoSideBorders(boolean noSideBorders) {
    // While attached, the value is applied at once but forced to false inside a ModalDialog. That
    // path does not update the stored flag, so the next attach reapplies the last value stored
    // while detached.
    if(isAttached()) {
      gridLayout.setNoSideBorders(isInsideModalDialog() ? false : noSideBorders);
    } else {
      this.noSideBorders = noSideBorders;
    }
  }

  @Override
  protected void onAttach() {
    super.onAttach();
    // After super.onAttach, isAttached() is true, so this takes the apply branch. Example: true
    // stored while detached, then attached under a ModalDialog, gives the grid false.
    setNoSideBorders(noSideBorders);
  }

  private boolean isInsideModalDialog() {
    boolean modal = false;
    // Walks from this widget up through each parent to the root and stops at the first
    // ModalDialog.
    for(Widget w = this; null != w; w = w.getParent()) {
      if(w instanceof ModalDialog) {
        modal = true;
        break;
      }
    }
    return modal;
  }

  @Override
  public Widget asWidget() {
    return this;
  }

  // ABSTRACT METHOD IMPLEMENTATIONS
  @Override
  protected FieldLayout.Type type() {
    return FieldLayout.Type.BASE;
  }

  @Override
  protected FieldLayout.InstructionsPosition instructionsPosition() {
    return FieldLayout.InstructionsPosition.TOP;
  }

  @Override
  public Void getValue() {
    // The value type is Void: getValue, both setValue forms and addValueChangeHandler throw. The
    // one-argument setValue forwards to the two-argument form, so it throws too.
    throw new UnsupportedOperationException();
  }

  @Override
  public void setValue(Void value) {
    setValue(value, false);
  }

  @Override
  public void setValue(Void value, boolean fireEvents) {
    throw new UnsupportedOperationException();
  }

  @Override
  public HandlerRegistration addValueChangeHandler(ValueChangeHandler<Void> handler) {
    throw new UnsupportedOperationException();
  }

  @Override
  public void setWidget(Widget widget) {
    // Replaces the field layout's content; the stored gridLayout reference is left unchanged.
    fieldLayout.setWidget(widget);
  }

  @Override
  public String toString() {
    return gridLayout().toString();
  }

  private GridLayout gridLayout() {
    return this.gridLayout;
  }

  @Override
  public void setWidth(int columnIndex, ComputedColumnWidth widthValue) {
    gridLayout.setWidth(columnIndex, widthValue);
  }

  @Override
  public void setColumnSidePadding(int column, double value, Style.Unit unit) {
     gridLayout.setColumnSidePadding(column, value, unit);
  }

  @Override
  public void clearColumnSidePadding(int columnIndex) {
    gridLayout.clearColumnSidePadding(columnIndex);
  }

  @Override
  public void setNoWrapStyling() {
    gridLayout.addStyleName("no_wrap");
  }

  @Override
  public void setFooter(Widget addRowLink, Map<String, Widget> pagingLinksMap, Integer totalCount, Integer startIndex, Integer endIndex) {
    gridLayout.setFooter(addRowLink, pagingLinksMap, totalCount, startIndex, endIndex);
  }

  public void removeHelpTooltip() {
    fieldLayout.removeHelpTooltip();
  }

  @Override
  public void setHelpTooltip(String text) {
    fieldLayout.setHelpTooltip(text);
  }

  @Override
  public boolean isValidSecondaryActionStyle(String styleName) {
    // A style counts as valid only when CommonSecondaryActionUtils treats it as an edit action.
    return CommonSecondaryActionUtils.isEditAction(styleName);
  }

  @Override
  public void addSecondaryAction(Component action, String styleName) {
    // Delegates with a null tooltip.
    addSecondaryAction(action, styleName, null);
  }

  @Override
  public void addSecondaryAction(Component action, String styleName, String tooltip) {
    CommonSecondaryActionUtils.addEditAction(getFieldLayout(), action, styleName, tooltip);
  }

  @Override
  public void clearSecondaryActions() {
    getFieldLayout().clearSecondaryActions();
  }

  @Override
  public int getHeaderOffsetWidth() {
    // Returns the grid's getWidth value.
    return gridLayout.getWidth();
  }

  @Override
  public void onAttach(final Runnable callBack) {
    // Callbacks are held and run by the grid, and removeOnAttach passes through to it in the same
    // way.
    gridLayout.onAttach(callBack);
  }
  
  @Override
  public boolean removeOnAttach(final Runnable onAttachCallBack) {
    return gridLayout.removeOnAttach(onAttachCallBack);
  }
}
