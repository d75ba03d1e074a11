/*
 * Declares the read-only settings of a legacy grid component: its columns and data source, paging,
 * value, and flags for numeric identifiers, selection, sorting and whether a selection is
 * required.
 */
package com.torneno.uidesigner.conf;

import com.torneno.suiteapi.type.TypedValue;
import com.torneno.type.cdt.GridColumn;

import java.util.List;

/**
 * A legacy grid of rows read from a data source.
 */
public interface LegacyGridField extends Component {

  List<GridColumn> getColumns();

  String getDataSource();

  String getInstructions();

  String getLabel();

  int getPageSize();

  TypedValue getValue();

  boolean isIdentifierNumeric();

  boolean isMultiple();

  boolean isOnlyOneRowSelectable();

  boolean isRequired();

  boolean isSelectionEnabled();

  boolean isSortingEnabled();
}
