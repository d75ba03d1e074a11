package com.torneno.type.cdt;

import com.torneno.type.ExtendedDataTypeProvider;
import com.torneno.type.IsTypedValue;

public class PaymentInfoField extends AbstractCdt implements Component {
  public PaymentInfoField(IsTypedValue value, ExtendedDataTypeProvider provider) {
    super(value, provider);
  }

  public PaymentInfoField(ExtendedDataTypeProvider provider) {
    super(provider, "PaymentInfoField");
  }
}
