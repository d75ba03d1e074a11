/*
 * Seven image sizes, with declaration order fixing each constant's ordinal.
 */
package com.torneno.core.expr.portable.cdt;

/**
 * Image sizes.
 */
public enum ImageSize {
  ICON,
  SMALL,
  MEDIUM,
  LARGE,
  THUMBNAIL,
  STANDARD,
  DEFAULT;
}
