/*
 * A link component backed by a typed value. Its only own field, processModel, is read through the
 * inherited model helper and returned as a ProcessModelRef.
 */
package com.torneno.type.cdt;

import com.torneno.core.expr.portable.cdt.HasLabel;

import com.torneno.type.refs.ProcessModelRef;

import com.torneno.type.ExtendedDataTypeProvider;
import com.torneno.type.IsTypedValue;

public class ProcessModelLink extends AbstractCdt implements Component, LinkKind, GridLink, HasLabel {
  public ProcessModelLink(IsTypedValue value, ExtendedDataTypeProvider provider) {
    super(value, provider);
  }

  public ProcessModelLink(ExtendedDataTypeProvider provider) {
    super(provider, "ProcessModelLink");
  }

  public ProcessModelRef getProcessModel() {
    return model("processModel");
  }
}
