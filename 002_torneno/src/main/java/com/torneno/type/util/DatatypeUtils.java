package com.torneno.type.util;

import com.torneno.suiteapi.type.TypedValue;
import com.torneno.type.TalsatraTypeLong;

/**
 * Helpers over data type ids.
 */
public final class DatatypeUtils {
  private DatatypeUtils() {
  }

  /**
   * The storage kind a value had before typed data: 1 number or object id, 2 decimal, 3 date or time,
   * 4 text.
   */
  public static Long getPreDmiType(TypedValue tv) {
    // tv must not be null; its instance type may be.
    Long type = tv.getInstanceType();
    if (TalsatraTypeLong.STRING.equals(type) || TalsatraTypeLong.USERNAME.equals(type)
        || TalsatraTypeLong.EMAIL_ADDRESS.equals(type) || TalsatraTypeLong.DECRYPTED_TEXT.equals(type)) {
      return Long.valueOf(4);
    }
    if (TalsatraTypeLong.DOUBLE.equals(type)) {
      return Long.valueOf(2);
    }
    if (TalsatraTypeLong.DATE.equals(type) || TalsatraTypeLong.TIME.equals(type)
        || TalsatraTypeLong.TIMESTAMP.equals(type)) {
      return Long.valueOf(3);
    }
    // Any other type gets 1, and so does a null instance type, since each equals check above is
    // false for null.
    return Long.valueOf(1);
  }
}
