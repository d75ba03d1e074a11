/*
 * A filter whose choices are each a SingleFilterFieldChoice and whose value is a Long read through
 * longObject. The choices list relies on the return type to fix its element type.
 */
package com.torneno.type.cdt;

import java.util.List;

import com.torneno.type.ExtendedDataTypeProvider;
import com.torneno.type.IsTypedValue;

public class SingleFilterField extends AbstractCdt implements Component {
  public SingleFilterField(IsTypedValue value, ExtendedDataTypeProvider provider) {
    super(value, provider);
  }

  public SingleFilterField(ExtendedDataTypeProvider provider) {
    super(provider, "SingleFilterField");
  }

  public List<SingleFilterFieldChoice> getChoices() {
    return list("choices");
  }

  public Long getValue() {
    return longObject("value");
  }
}
