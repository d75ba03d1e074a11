package com.torneno.type.util;

import com.torneno.suiteapi.type.Datatype;
import com.torneno.suiteapi.type.TypedValue;
import com.torneno.type.ExtendedDataTypeProvider;
import com.torneno.type.TalsatraTypeLong;

import java.util.List;

/**
 * Conversions between lists of typed values and typed list values.
 */
public final class Datatypes {
  private Datatypes() {
  }

  /**
   * One list value of the given values: a list of their common type when they share one and
   * asVariants is false, otherwise a list of variants.
   */
  public static TypedValue asTypedValueList(List<TypedValue> values, ExtendedDataTypeProvider provider, boolean asVariants) {
    Long common = null;
    // Empty input or asVariants goes straight to a variant list. Any null item or item without a
    // type also leads to a variant list.
    boolean same = !asVariants && !values.isEmpty();
    for (TypedValue tv : values) {
      Long type = tv == null ? null : tv.getInstanceType();
      same = same && type != null && (common == null || common.equals(type));
      common = type;
    }
    Datatype element = same ? provider.getType(common) : null;
    // A common type that has no list type also falls back to variants.
    if (element != null && element.getList() != null) {
      Object[] raw = new Object[values.size()];
      for (int i = 0; i < raw.length; i++) {
        // The items are stored bare, because the list's type already carries their element type.
        raw[i] = values.get(i).getValue();
      }
      return new TypedValue(element.getList(), raw);
    }
    // Here the typed values themselves become the items, each keeping its own type; null entries
    // stay null.
    return new TypedValue(provider.getType(TalsatraTypeLong.VARIANT).getList(), values.toArray(new Object[values.size()]));
  }

  /** The items of a list value, each as a typed value; a value that is not a list is its only item. */
  public static TypedValue[] asListOfVariantValue(ExtendedDataTypeProvider provider, TypedValue list) {
    Datatype dt = provider.getType(list.getInstanceType());
    // A value whose type is unknown, that is not a list type, or that is not held as an Object[]
    // comes back as a one-item array.
    if (dt == null || !dt.isListType() || !(list.getValue() instanceof Object[])) {
      return new TypedValue[] {list};
    }
    Object[] raw = (Object[]) list.getValue();
    TypedValue[] items = new TypedValue[raw.length];
    for (int i = 0; i < raw.length; i++) {
      // Raw items are given the element type, and items that are already typed are kept as they
      // are.
      items[i] = raw[i] instanceof TypedValue ? (TypedValue) raw[i] : new TypedValue(dt.getTypeof(), raw[i]);
    }
    return items;
  }
}
