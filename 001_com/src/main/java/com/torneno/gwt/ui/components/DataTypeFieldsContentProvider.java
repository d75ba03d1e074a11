package com.torneno.gwt.ui.components;

import com.torneno.gwt.ui.beans.DataTypeField;
import com.torneno.type.DataType;
import com.torneno.type.DataTypeProvider;
import com.google.inject.Provider;

import java.util.List;

/**
 * The DataTypeFieldsContentProvider is a content provider for DataTypes that
 * returns fields defined for a given data type.
 */
public class DataTypeFieldsContentProvider extends DataTypeContentProvider {
  private final DataType dataType;

  /**
   * Creates a new DataTypeFieldsContentProvider.
   * @param dataTypeFieldPresenterProvider
   * @param dataTypeProvider
   * @param dataType - the data type for which fields should be returned
   */
  public DataTypeFieldsContentProvider(Provider<DataTypeFieldPresenter> dataTypeFieldPresenterProvider, DataTypeProvider dataTypeProvider,
      DataType dataType) {
    super(dataTypeFieldPresenterProvider, dataTypeProvider, dataType);
    this.dataType = dataType;
  }

  /**
   * Roots are the type's own fields, not a node for the type itself.
   */
  @Override
  public List<DataTypeField> getTreeRoots() {
    DataTypeField model = new DataTypeField(dataType.getName(), dataType);
    List<DataTypeField> contents = getNodeContent(model);
    // Clearing the parent makes each top-level field a root of the tree, not a child of the
    // placeholder model.
    for (DataTypeField content : contents) {
      content.clearParent();
    }
    return contents;
  }

}
