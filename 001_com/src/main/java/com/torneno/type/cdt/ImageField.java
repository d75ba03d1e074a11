/*
 * Wraps a typed value as an image component. The alt text is a string field, and the image source
 * is read as a SafeUri model.
 */
package com.torneno.type.cdt;

import com.torneno.core.expr.portable.cdt.HasInstructions;

import com.torneno.core.expr.portable.cdt.HasLabel;

import com.torneno.type.refs.SafeUri;

import com.torneno.type.ExtendedDataTypeProvider;
import com.torneno.type.IsTypedValue;

public class ImageField extends AbstractCdt implements Component, HasLabel, HasInstructions, HasAltText {
  public ImageField(IsTypedValue value, ExtendedDataTypeProvider provider) {
    super(value, provider);
  }

  public ImageField(ExtendedDataTypeProvider provider) {
    super(provider, "ImageField");
  }

  /**
   * Meets the HasAltText contract.
   */
  public String getAltText() {
    return string("altText");
  }

  public SafeUri getSource() {
    return model("source");
  }
}
