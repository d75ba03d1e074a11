/*
 * Abstract base that reads a legacy data grid's JSON configuration through an overlay and exposes
 * it as a grid field. Column entries are not interpreted here. getColumns hands each one back to
 * the configuration factory supplied at construction, so the factory decides the concrete column
 * types. Subclasses inherit all getters and cannot replace getColumns, which is final.
 */
package com.torneno.gwt.tempo.client.designer;

import com.torneno.type.cdt.GridColumn;
import com.torneno.uidesigner.conf.HasType;
import com.google.gwt.core.client.JsArray;
import com.google.gwt.json.client.JSONObject;

import java.util.LinkedList;
import java.util.List;

/**
 * {
 * "dataGrid": {
 * "children": [
 * ...
 * ]
 * ...
 * }
 * }
 */
public abstract class LegacyJsonDataGridField extends AbstractLegacyComponentConfiguration implements com.torneno.uidesigner.conf.LegacyGridField, HasType {

  /**
   * Identifier type names compared by isIdentifierNumeric; the list form applies to grids that
   * allow multiple selection.
   */
  private static final String IDENTIFIER_TYPE_LIST_OF_INTEGER = "{http://www.talsatra.com/ae/types/2009}Integer?list";
  private static final String IDENTIFIER_TYPE_INTEGER = "{http://www.talsatra.com/ae/types/2009}Integer";
  private final DataGridConfigJso dataGridConfigJso;
  /**
   * Factory used only by getColumns to turn each column's JSON into a column configuration.
   */
  private JSONComponentConfigurationFactory fact;

  public LegacyJsonDataGridField(JSONComponentConfigurationFactory fact, JSONObject config) {

    this.fact = fact;
    // The JSON object is cast in place, so the getters read its properties at call time.
    this.dataGridConfigJso = config.getJavaScriptObject().cast();
  }

  public String getType() {
    return this.dataGridConfigJso.getType();
  }

  /**
   * A fresh list is built on every call and keeps the children's order. The factory is called
   * again for every column on each call.
   */
  @Override
  public final List<GridColumn> getColumns() {
    List<GridColumn> children = new LinkedList<GridColumn>();

    JsArray<JsArray<LegacyColumnConfigurationSupportJso>> columns = this.dataGridConfigJso.getChildren();
    for (int i = 0; i < columns.length(); i++) {
      // Each child is an array whose first element holds the column configuration
      children.add(fact.getLegacyColumnConfiguration(new JSONObject(columns.get(i).get(0))));
    }
    return children;
  }

  @Override
  public String getInstructions() {
    return this.dataGridConfigJso.getInstructions();
  }

  @Override
  public String getLabel() {
    return this.dataGridConfigJso.getLabel();
  }

  @Override
  public boolean isRequired() {
    return this.dataGridConfigJso.isRequired();
  }

  @Override
  public String getDataSource() {
    return this.dataGridConfigJso.getDataSource();
  }

  @Override
  public int getPageSize() {
    return this.dataGridConfigJso.getPageSize();
  }

  @Override
  public boolean isMultiple() {
    return this.dataGridConfigJso.isMultiple();
  }

  /**
   * onlyOneRowSelectable and selectionEnabled read separate JSON flags; this class does not
   * reconcile them.
   */
  @Override
  public boolean isOnlyOneRowSelectable() {
    return this.dataGridConfigJso.onlyOneRowCanBeSelected();
  }

  @Override
  public boolean isSelectionEnabled() {
    return this.dataGridConfigJso.enableSelection();
  }

  @Override
  public boolean isSortingEnabled() {
    return this.dataGridConfigJso.enableSorting();
  }

  /**
   * Returns true only when the identifier type exactly matches the integer name for the grid's
   * mode. A multiple grid needs the Integer list form and a single grid the plain Integer form, so
   * a single grid declared with the list form returns false. Any other or missing identifier type
   * also returns false.
   */
  @Override
  public boolean isIdentifierNumeric() {
    if (isMultiple()) {
      if (IDENTIFIER_TYPE_LIST_OF_INTEGER.equals(this.dataGridConfigJso.getIdentifierType())) {
        return true;
      } else {
        return false;
      }
    } else {
      if (IDENTIFIER_TYPE_INTEGER.equals(this.dataGridConfigJso.getIdentifierType())) {
        return true;
      } else {
        return false;
      }
    }
  }

  /**
   * Overlay over the dataGrid JSON. Its children property is an array of arrays, and each inner
   * array holds one column object as its first element.
   */
  private static class DataGridConfigJso extends ComponentConfigurationSupportJso {
    protected DataGridConfigJso() {
    }

    public final native JsArray<JsArray<LegacyColumnConfigurationSupportJso>> getChildren()
        /*-{
          return this.children;
        }-*/;

    // "instructions": "Data Grid",
    public final native String getInstructions() /*-{
                                                 return this.instructions;
                                                 }-*/;

    // "label": "My Label",
    public final native String getLabel() /*-{
                                          return this.label;
                                          }-*/;

    // "required": false,
    public final native boolean isRequired() /*-{
                                             return this.required;
                                             }-*/;

    /**
     * The multiple flag decides which identifier type name counts as numeric.
     */
    public final native boolean isMultiple() /*-{
                                             return this.multiple;
                                             }-*/;

    public final native boolean onlyOneRowCanBeSelected() /*-{
                                                          return this.onlyOneRowCanBeSelected;
                                                          }-*/;

    // "enableSelection": boolean
    public final native boolean enableSelection() /*-{
                                                  return this.enableSelection;
                                                  }-*/;

    // "enableSorting": boolean
    public final native boolean enableSorting() /*-{
                                                return this.enableSorting;
                                                }-*/;

    // "dataSource": string
    public final native String getDataSource() /*-{
                                               return this.dataSource;
                                               }-*/;

    // "pageSize": number
    public final native int getPageSize() /*-{
                                          return this.pageSize;
                                          }-*/;

    // "identifierType": string
    public final native String getIdentifierType() /*-{
                                                   return this.identifierType;
                                                   }-*/;

    // "type":"dataGrid"
    public final native String getType() /*-{
                                         return this.type;
                                         }-*/;
  }
}
