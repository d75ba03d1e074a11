/*
 * Gives read access to a CustomBranding record: accent, numbered and wallpaper colors, the
 * high-contrast setting and the logo, each returned as text read from the field of the same name.
 * It does not implement Component.
 */
package com.torneno.type.cdt;

import com.torneno.suiteapi.type.TypedValue;

import com.torneno.type.ExtendedDataTypeProvider;
import com.torneno.type.IsTypedValue;

public class CustomBranding extends AbstractCdt {
  public CustomBranding(IsTypedValue value, ExtendedDataTypeProvider provider) {
    super(value, provider);
  }

  /**
   * Also accepts a bare TypedValue, so branding can be wrapped without first having an
   * IsTypedValue.
   */
  public CustomBranding(TypedValue value, ExtendedDataTypeProvider provider) {
    super(value, provider);
  }

  public CustomBranding(ExtendedDataTypeProvider provider) {
    super(provider, "CustomBranding");
  }

  public String getAccentColor() {
    return string("accentColor");
  }

  public String getColor1() {
    return string("color1");
  }

  public String getColor2() {
    return string("color2");
  }

  public String getColor3() {
    return string("color3");
  }

  public String getColor4() {
    return string("color4");
  }

  /**
   * Returned as text, not as a boolean.
   */
  public String getHighContrastEnabled() {
    return string("highContrastEnabled");
  }

  public String getLogoAltText() {
    return string("logoAltText");
  }

  public String getLogoUri() {
    return string("logoUri");
  }

  public String getWallpaperColor() {
    return string("wallpaperColor");
  }
}
