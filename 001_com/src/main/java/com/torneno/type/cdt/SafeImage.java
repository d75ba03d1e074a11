package com.torneno.type.cdt;

import com.torneno.type.ExtendedDataTypeProvider;
import com.torneno.type.IsTypedValue;

public class SafeImage extends AbstractCdt implements Component {
  public SafeImage(IsTypedValue value, ExtendedDataTypeProvider provider) {
    super(value, provider);
  }

  public SafeImage(ExtendedDataTypeProvider provider) {
    super(provider, "SafeImage");
  }

  public String getAltText() {
    return string("altText");
  }

  public String getCaption() {
    return string("caption");
  }

  public Object getSource() {
    return model("source");
  }
}
