/*
 * Wraps a typed value as a component that holds one image, read as an untyped model from the image
 * field.
 */
package com.torneno.type.cdt;

import com.torneno.type.ExtendedDataTypeProvider;
import com.torneno.type.IsTypedValue;

public class ImageWrapper extends AbstractCdt implements Component {
  public ImageWrapper(IsTypedValue value, ExtendedDataTypeProvider provider) {
    super(value, provider);
  }

  public ImageWrapper(ExtendedDataTypeProvider provider) {
    super(provider, "ImageWrapper");
  }

  public Object getImage() {
    return model("image");
  }
}
