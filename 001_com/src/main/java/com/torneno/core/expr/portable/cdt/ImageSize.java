package com.torneno.core.expr.portable.cdt;

public enum ImageSize {
  DEFAULT,
  THUMBNAIL;
}
