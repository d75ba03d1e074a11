/*
 * Wraps a typed value as an image gallery component. It adds no fields beyond its two
 * constructors.
 */
package com.torneno.type.cdt;

import com.torneno.type.ExtendedDataTypeProvider;
import com.torneno.type.IsTypedValue;

public class ImageGalleryField extends AbstractCdt implements Component {
  public ImageGalleryField(IsTypedValue value, ExtendedDataTypeProvider provider) {
    super(value, provider);
  }

  public ImageGalleryField(ExtendedDataTypeProvider provider) {
    super(provider, "ImageGalleryField");
  }
}
