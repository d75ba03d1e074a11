/*
 * Read-only presenter for fields drawn as tree nodes. It shows the field name, a multiple marker
 * and a type label in parentheses. Root nodes show their foundation type instead of the
 * descriptor's own text. It passes null as the edit view, so only the read side is wired.
 */
package com.torneno.gwt.ui.components;

import com.torneno.gwt.ui.beans.DataTypeDescriptor;
import com.torneno.gwt.ui.beans.DataTypeField;
import com.torneno.gwt.utils.StringUtils;
import com.torneno.suiteapi.common.exceptions.TalsatraErrorCodeFormatter;
import com.torneno.type.TalsatraTypeLong;
import com.torneno.type.DataType;
import com.torneno.type.NamedType;
import com.torneno.type.TypeRef;
import com.google.inject.Inject;
import com.google.inject.name.Named;

public class DataTypeFieldTreeNodePresenter extends DataTypeFieldPresenter {

  @Inject
  public DataTypeFieldTreeNodePresenter(@Named("TreeView") DataTypeFieldView readView, TalsatraErrorCodeFormatter errorCodeFormatter) {
    super(readView, null, errorCodeFormatter);
  }

  /**
   * Update the read-only view with data from the supplied model.
   * @param model
   */
  @Override
  protected void updateReadView(NamedType model) {
    // The type comes from the presenter's current model, while the name and root flag come from
    // the argument.
    TypeRef typeRef = getModel().getTypeRef();
    boolean multiple = isMultiple();
    JavaDataTypeDescriptor descriptor;

    // For list fields the label describes the element type, not the list type.
    if (multiple) {
      DataType listType = dataTypeProvider.getType(typeRef.getId());
      descriptor = JavaDataTypeDescriptor.from(new TypeRef(listType.getTypeof()), dataTypeProvider);
    } else {
      descriptor = JavaDataTypeDescriptor.from(typeRef, dataTypeProvider);
    }
    // update the display portion to only show the special types for root typed
    // values
    boolean isRoot = false;
    if (model instanceof DataTypeField) {
      isRoot = ((DataTypeField) model).isRoot();
    }
    String updatedDisplay = getTypeDisplay(descriptor, isRoot);
    descriptor.setDisplay(updatedDisplay);

    DataTypeFieldView readView = getReadView();
    readView.setName(model.getName());
    readView.setType(descriptor);
    readView.setMultiple(multiple);
  }

  /**
   * Root nodes with a type id get a label from their type: records get an empty label, union-based
   * types get the union type's name, and others get their foundation type's name. Otherwise the
   * descriptor's display is used. A non-blank result is wrapped, so a foundation named Foo becomes
   * (Foo), while an empty label stays empty.
   */
  String getTypeDisplay(DataTypeDescriptor descriptor, boolean isRoot) {
    String dataTypeIdStr = descriptor.getId();

    // Root nodes show their foundation type; the display is wrapped in parentheses
    String display;
    if (!StringUtils.isBlank(dataTypeIdStr) && isRoot) {
      // The descriptor id must be a decimal number here; Long.valueOf throws otherwise.
      Long dataTypeId = Long.valueOf(dataTypeIdStr);
      DataType dataType = dataTypeProvider.getType(dataTypeId);
      if (dataType.isRecordType()) {
        display = "";
      } else if (TalsatraTypeLong.UNION.equals(dataType.getFoundation())) {
        // Union-based types display the name of the Union type
        display = dataTypeProvider.getType(TalsatraTypeLong.UNION).getName();
      } else {
        display = dataTypeProvider.getType(dataType.getFoundation()).getName();
      }
    } else {
      display = descriptor.getDisplay();
    }

    if (!StringUtils.isBlank(display)) {
      display = "(" + display + ")";
    }
    return display;
  }

}
