/*
 * Gives read and write access to one typed value by field name and list index. Records and lists
 * keep their raw data in an Object[], with record slots following the type's property order.
 * Facades handed out for a field or item keep the array they came from and their slot in it, so a
 * later set(Object) on them writes back into the parent. raw converts each incoming Java value
 * into the form stored for a given type, and the provider supplies every datatype from the value's
 * instance type.
 */
package com.torneno.type.value;

import com.torneno.suiteapi.type.Datatype;
import com.torneno.suiteapi.type.NamedTypedValue;
import com.torneno.suiteapi.type.TypedValue;
import com.torneno.type.ExtendedDataTypeProvider;
import com.torneno.type.IsTypedValue;
import com.torneno.type.TalsatraTypeLong;

import java.util.List;

/**
 * The facade of a typed value, reading its data type from a provider.
 */
public class TvFacade<T> implements Facade<T> {
  private final TypedValue tv;
  private final ExtendedDataTypeProvider provider;
  /**
   * The parent's array and the slot this value came from; they are null and -1 for a top-level
   * facade, which then changes only its own typed value.
   */
  private final Object[] owner;
  private final int ownerIndex;

  private TvFacade(TypedValue tv, ExtendedDataTypeProvider provider, Object[] owner, int ownerIndex) {
    this.tv = tv;
    this.provider = provider;
    this.owner = owner;
    this.ownerIndex = ownerIndex;
  }

  public static Facade<TypedValue> create(TypedValue tv, ExtendedDataTypeProvider provider) {
    return new TvFacade<TypedValue>(tv, provider, null, -1);
  }

  /** A facade over a new empty value of a type: a record with all fields null, or an empty list. */
  public static Facade<TypedValue> create(Datatype dt, ExtendedDataTypeProvider provider) {
    // A record gets one null slot for each property, a list an empty array, and any other type a
    // null value.
    Object value = dt.isRecordType() ? new Object[dt.getInstanceProperties().length] : dt.isListType() ? new Object[0] : null;
    return create(new TypedValue(dt.getId(), value), provider);
  }

  /** The raw value to store for a field or item of a type. */
  @SuppressWarnings("unchecked")
  public static Object raw(Object value, Datatype type, ExtendedDataTypeProvider provider) {
    // A variant keeps typed values with their type; every other type stores only the bare value.
    boolean variant = type != null && TalsatraTypeLong.VARIANT.equals(type.getId());
    if (value instanceof Facade) {
      value = ((Facade<Object>) value).wrapped();
    }
    if (value instanceof IsTypedValue) {
      IsTypedValue itv = (IsTypedValue) value;
      // Facades and IsTypedValue objects are first turned into plain typed values so the next
      // branch handles them.
      value = new TypedValue(itv.datatype().getId(), itv.toTypedValue_Value());
    }
    if (value instanceof TypedValue) {
      // A STRING typed value "x" stored into a string field becomes "x"; stored into a variant, it
      // stays the typed value.
      return variant ? value : ((TypedValue) value).getValue();
    }
    if (value instanceof List) {
      // List items take the list's element type; inside a variant each item is itself made a
      // variant, and with no type known items are converted untyped.
      Datatype element = type != null && type.isListType() ? provider.getType(type.getTypeof()) : variant ? type : null;
      List<Object> list = (List<Object>) value;
      Object[] items = new Object[list.size()];
      for (int i = 0; i < items.length; i++) {
        items[i] = raw(list.get(i), element, provider);
      }
      if (variant) {
        // A Java list stored into a variant becomes one typed value of the variant list type,
        // holding its items.
        return new TypedValue(type.getList(), items);
      }
      value = items;
    } else if (value instanceof Enum) {
      // Enums are stored by name, so HeaderSize.LARGE becomes "LARGE".
      value = ((Enum<?>) value).name();
    } else if (value instanceof Integer || value instanceof Short || value instanceof Byte) {
      // Integer, Short and Byte are widened to Long.
      value = Long.valueOf(((Number) value).longValue());
    }
    if (variant && value != null) {
      return new TypedValue(kindOf(value), value);
    }
    return value;
  }

  /**
   * Strings, booleans and Double or Float map to their own types; any other value, a Long for
   * instance, is tagged INTEGER.
   */
  private static Long kindOf(Object value) {
    if (value instanceof String) {
      return TalsatraTypeLong.STRING;
    }
    if (value instanceof Boolean) {
      return TalsatraTypeLong.BOOLEAN;
    }
    if (value instanceof Double || value instanceof Float) {
      return TalsatraTypeLong.DOUBLE;
    }
    return TalsatraTypeLong.INTEGER;
  }

  private Datatype datatype() {
    return provider.getType(tv.getInstanceType());
  }

  private int index(String name) {
    NamedTypedValue[] props = datatype().getInstanceProperties();
    for (int i = 0; i < props.length; i++) {
      if (props[i].getName().equals(name)) {
        return i;
      }
    }
    // An unknown field name throws IllegalArgumentException naming the field and the type.
    throw new IllegalArgumentException("No field " + name + " in " + datatype().getQualifiedName());
  }

  private Object[] array(int size) {
    Object[] values = (Object[]) tv.getValue();
    // The array is grown by copying into a larger one stored through set(Object), so the parent's
    // slot also receives the new array.
    if (values == null || values.length < size) {
      Object[] grown = new Object[size];
      if (values != null) {
        System.arraycopy(values, 0, grown, 0, values.length);
      }
      set(grown);
      values = grown;
    }
    return values;
  }

  @Override
  public Facade<T> set(String name, Object value) {
    int i = index(name);
    Datatype type = provider.getType(datatype().getInstanceProperties()[i].getInstanceType());
    // The field's declared type drives the conversion, and the array grows to the property count
    // first so the slot exists.
    array(datatype().getInstanceProperties().length)[i] = raw(value, type, provider);
    return this;
  }

  @Override
  public Facade<T> set(Object value) {
    Object raw = raw(value, datatype(), provider);
    tv.setValue(raw);
    if (owner != null) {
      // Writing into the owner slot is what makes changes through a field or item facade visible
      // in the parent.
      owner[ownerIndex] = raw;
    }
    return this;
  }

  @Override
  public <X> Facade<X> get(String name) {
    int i = index(name);
    // Growing first makes sure the child's owner is the very array this value holds.
    Object[] values = array(datatype().getInstanceProperties().length);
    Long type = datatype().getInstanceProperties()[i].getInstanceType();
    return new TvFacade<X>(new TypedValue(type, values[i]), provider, values, i);
  }

  @Override
  @SuppressWarnings("unchecked")
  public <X> Facade<X> get() {
    Object value = tv.getValue();
    // For a variant the inner typed value is shared, so set(Object) on the returned facade changes
    // it in place.
    return value instanceof TypedValue ?
        new TvFacade<X>((TypedValue) value, provider, null, -1) :
        (Facade<X>) this;
  }

  @Override
  public <X> Facade<X> valAt(String name) {
    return get(name);
  }

  @Override
  public Facade<T> setAt(int index, Object value) {
    Datatype element = provider.getType(datatype().getTypeof());
    // The list grows to index + 1 with null gaps, so setAt(2, x) on an empty list gives [null,
    // null, x].
    array(index + 1)[index] = raw(value, element, provider);
    return this;
  }

  @Override
  public <X> Facade<X> at(int index) {
    // No growth here: the index must lie within the stored array.
    Object[] values = (Object[]) tv.getValue();
    return new TvFacade<X>(new TypedValue(datatype().getTypeof(), values[index]), provider, values, index);
  }

  @Override
  @SuppressWarnings("unchecked")
  public T wrapped() {
    // This is the live typed value that the setters change.
    return (T) tv;
  }

  @Override
  @SuppressWarnings("unchecked")
  public <V> V value() {
    return (V) tv.getValue();
  }
}
