/*
 * Gives a FormLayout record the FormLayoutLike shape, fixing its column types to
 * ColumnArrayLayoutLike<ColumnLayoutLike> and ColumnLayoutLike. The interface's getLabel,
 * getInstructions and getValidations are not declared in this class, so the concrete class must
 * inherit them.
 */
package com.torneno.type.cdt;

import com.torneno.core.expr.portable.cdt.HasInstructions;

import com.torneno.core.expr.portable.cdt.HasLabel;

import com.torneno.type.ExtendedDataTypeProvider;
import com.torneno.type.IsTypedValue;

import java.util.List;

/**
 * A form: label, instructions, columns of components, buttons, validations and links.
 */
public class FormLayout extends AbstractCdt
    implements Component, FormLayoutLike<ColumnArrayLayoutLike<ColumnLayoutLike>, ColumnLayoutLike>, HasLabel, HasInstructions, HasValidations {
  public FormLayout(IsTypedValue value, ExtendedDataTypeProvider provider) {
    super(value, provider);
  }

  public FormLayout(ExtendedDataTypeProvider provider) {
    super(provider, "FormLayout");
  }

  /**
   * Reads the content field as the column array that holds the form's columns.
   */
  @Override
  public ColumnArrayLayoutLike<ColumnLayoutLike> getContent() {
    return model("content");
  }

  @Override
  public ButtonLayoutLike getButtons() {
    return model("buttons");
  }

  @Override
  public List<LinkLike> getLinks() {
    return list("links");
  }

  public String getDocInfoUri() {
    return string("docInfoUri");
  }

  public String getInterfaceDesignerPath() {
    return string("interfaceDesignerPath");
  }
}
