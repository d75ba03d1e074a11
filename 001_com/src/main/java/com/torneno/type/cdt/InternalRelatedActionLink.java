/*
 * Wraps a typed value as a link to a related action, holding three strings read by field name:
 * opaqueRecordId, opaqueRelatedActionId and recordTypeStub.
 */
package com.torneno.type.cdt;

import com.torneno.type.ExtendedDataTypeProvider;
import com.torneno.type.IsTypedValue;

public class InternalRelatedActionLink extends AbstractCdt implements Component {
  public InternalRelatedActionLink(IsTypedValue value, ExtendedDataTypeProvider provider) {
    super(value, provider);
  }

  public InternalRelatedActionLink(ExtendedDataTypeProvider provider) {
    super(provider, "InternalRelatedActionLink");
  }

  public String getOpaqueRecordId() {
    return string("opaqueRecordId");
  }

  public String getOpaqueRelatedActionId() {
    return string("opaqueRelatedActionId");
  }

  public String getRecordTypeStub() {
    return string("recordTypeStub");
  }
}
