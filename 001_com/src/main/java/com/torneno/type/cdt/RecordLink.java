/*
 * A link component that points at a record. getRecordRef reads the recordRef field as a
 * RecordReferenceRef, and getDashboard reads the dashboard field as a string, both through
 * inherited AbstractCdt helpers.
 */
package com.torneno.type.cdt;

import com.torneno.core.expr.portable.cdt.HasLabel;

import com.torneno.type.refs.RecordReferenceRef;

import com.torneno.type.ExtendedDataTypeProvider;
import com.torneno.type.IsTypedValue;

public class RecordLink extends AbstractCdt implements Component, LinkKind, GridLink, HasLabel {
  public RecordLink(IsTypedValue value, ExtendedDataTypeProvider provider) {
    super(value, provider);
  }

  public RecordLink(ExtendedDataTypeProvider provider) {
    super(provider, "RecordLink");
  }

  public String getDashboard() {
    return string("dashboard");
  }

  public RecordReferenceRef getRecordRef() {
    return model("recordRef");
  }
}
