package com.torneno.uidesigner.conf.type;

import com.torneno.type.cdt.GeneratedCdt;

/**
 * Whether an input's value is always typed, or may be raw text that did not parse as the type.
 */
public enum ValueTypeInfo {
  TYPED, RAW_OR_TYPED;

  /** Typed for a configuration backed by a typed value; a legacy configuration may hold raw text. */
  public static ValueTypeInfo valueOf(Object config) {
    // Null is not a GeneratedCdt, so null gives RAW_OR_TYPED.
    return config instanceof GeneratedCdt ? TYPED : RAW_OR_TYPED;
  }
}
