package com.torneno.core.expr.portable.cdt;

public enum LegacyBooleanFieldInputType {
  CHECKBOX,
  DROPDOWN,
  RADIO;
}
