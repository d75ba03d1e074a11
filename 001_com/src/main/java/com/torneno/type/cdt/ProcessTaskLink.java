/*
 * A link component that names a process task in two ways. getOpaqueTaskId reads the opaqueTaskId
 * string field, and getTask reads the task field as a TaskRef, both through inherited AbstractCdt
 * helpers.
 */
package com.torneno.type.cdt;

import com.torneno.core.expr.portable.cdt.HasLabel;

import com.torneno.type.refs.TaskRef;

import com.torneno.type.ExtendedDataTypeProvider;
import com.torneno.type.IsTypedValue;

public class ProcessTaskLink extends AbstractCdt implements Component, LinkKind, GridLink, HasLabel {
  public ProcessTaskLink(IsTypedValue value, ExtendedDataTypeProvider provider) {
    super(value, provider);
  }

  public ProcessTaskLink(ExtendedDataTypeProvider provider) {
    super(provider, "ProcessTaskLink");
  }

  public String getOpaqueTaskId() {
    return string("opaqueTaskId");
  }

  public TaskRef getTask() {
    return model("task");
  }
}
