/*
 * A typed wrapper that satisfies SectionLayoutLike over column layouts. Its content field is read
 * as a column array layout and its actions field as a plain list, both through inherited helpers.
 */
package com.torneno.type.cdt;

import com.torneno.core.expr.portable.cdt.HasLabel;

import com.torneno.type.ExtendedDataTypeProvider;
import com.torneno.type.IsTypedValue;

import java.util.List;

/**
 * A titled section of a form, with columns of components and secondary actions.
 */
public class SectionLayout extends AbstractCdt
    implements Component, SectionLayoutLike<ColumnArrayLayoutLike<ColumnLayoutLike>, ColumnLayoutLike>, HasLabel, HasValidations, HasSecondaryActions {
  public SectionLayout(IsTypedValue value, ExtendedDataTypeProvider provider) {
    super(value, provider);
  }

  public SectionLayout(ExtendedDataTypeProvider provider) {
    super(provider, "SectionLayout");
  }

  @Override
  public ColumnArrayLayoutLike<ColumnLayoutLike> getContent() {
    return model("content");
  }

  @Override
  public List<Object> getActions() {
    // The bare list call relies on the declared return type to infer Object elements, whereas most
    // classes here pass the type argument explicitly.
    return list("actions");
  }
}
