/*
 * A video component with a string altText field and a source field returned as a SafeUri through
 * the model helper. It implements VideoKind and HasAltText.
 */
package com.torneno.type.cdt;

import com.torneno.type.refs.SafeUri;

import com.torneno.type.ExtendedDataTypeProvider;
import com.torneno.type.IsTypedValue;

public class SafeVideo extends AbstractCdt implements Component, VideoKind, HasAltText {
  public SafeVideo(IsTypedValue value, ExtendedDataTypeProvider provider) {
    super(value, provider);
  }

  public SafeVideo(ExtendedDataTypeProvider provider) {
    super(provider, "SafeVideo");
  }

  public String getAltText() {
    return string("altText");
  }

  public SafeUri getSource() {
    return model("source");
  }
}
