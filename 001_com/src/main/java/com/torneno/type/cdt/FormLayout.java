package com.torneno.type.cdt;

import java.util.List;

import com.torneno.type.ExtendedDataTypeProvider;
import com.torneno.type.IsTypedValue;

public class FormLayout extends AbstractCdt implements Component, FormLayoutLike<Object, Object> {
  public FormLayout(IsTypedValue value, ExtendedDataTypeProvider provider) {
    super(value, provider);
  }

  public FormLayout(ExtendedDataTypeProvider provider) {
    super(provider, "FormLayout");
  }

  public String getLabel() {
    return string("label");
  }

  public String getInstructions() {
    return string("instructions");
  }

  public Object getContent() {
    return model("content");
  }

  public List<Object> getContents() {
    return list("contents");
  }

  public ButtonLayoutLike getButtons() {
    return model("buttons");
  }

  public List<ValidationMessage> getValidations() {
    return list("validations");
  }

  public List<LinkLike> getLinks() {
    return list("links");
  }
}
