package com.torneno.type.cdt;

import com.torneno.type.ExtendedDataTypeProvider;
import com.torneno.type.IsTypedValue;

public class FormattedText extends AbstractCdt implements Component {
  public FormattedText(IsTypedValue value, ExtendedDataTypeProvider provider) {
    super(value, provider);
  }

  /**
   * A new, empty FormattedText value in the default namespace, with every field null.
   */
  public FormattedText(ExtendedDataTypeProvider provider) {
    super(provider, "FormattedText");
  }
}
