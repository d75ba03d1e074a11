/*
 * An image component with two string fields, alt text and a caption, and a source field returned
 * as a SafeUri through the model helper. It implements ImageKind, so it can stand wherever that
 * image type is accepted.
 */
package com.torneno.type.cdt;

import com.torneno.type.refs.SafeUri;

import com.torneno.core.expr.portable.cdt.ImageKind;

import com.torneno.type.ExtendedDataTypeProvider;
import com.torneno.type.IsTypedValue;

public class SafeImage extends AbstractCdt implements Component, ImageKind, HasAltText, HasCaption {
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

  public SafeUri getSource() {
    return model("source");
  }
}
