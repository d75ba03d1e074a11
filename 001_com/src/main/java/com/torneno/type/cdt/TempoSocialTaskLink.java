/*
 * A component whose only own field, id, is read as a string through the inherited string helper.
 */
package com.torneno.type.cdt;

import com.torneno.type.ExtendedDataTypeProvider;
import com.torneno.type.IsTypedValue;

public class TempoSocialTaskLink extends AbstractCdt implements Component {
  public TempoSocialTaskLink(IsTypedValue value, ExtendedDataTypeProvider provider) {
    super(value, provider);
  }

  public TempoSocialTaskLink(ExtendedDataTypeProvider provider) {
    super(provider, "TempoSocialTaskLink");
  }

  public String getId() {
    return string("id");
  }
}
