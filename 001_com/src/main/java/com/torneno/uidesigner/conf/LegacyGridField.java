package com.torneno.uidesigner.conf;

import java.util.List;

public interface LegacyGridField {

  List<Object> getColumns();

  String getDataSource();

  String getInstructions();

  String getLabel();

  int getPageSize();

  Object getValue();

  boolean isIdentifierNumeric();

  boolean isMultiple();

  boolean isOnlyOneRowSelectable();

  boolean isRequired();

  boolean isSelectionEnabled();

  boolean isSortingEnabled();
}
