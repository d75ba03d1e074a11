package com.torneno.core.expr.portable.cdt;

public interface HasAlign {

  Align getAlign();
}
