package com.torneno.uidesigner.conf.type;

public enum ValueTypeInfo {
  RAW_OR_TYPED,
  TYPED;
}
