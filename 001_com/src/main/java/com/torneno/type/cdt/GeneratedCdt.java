package com.torneno.type.cdt;

import com.torneno.core.expr.portable.cdt.LabelPosition;
import com.torneno.suiteapi.type.Datatype;
import com.torneno.suiteapi.type.NamedTypedValue;
import com.torneno.suiteapi.type.TypedValue;
import com.torneno.type.ExtendedDataTypeProvider;
import com.torneno.type.IsTypedValue;
import com.torneno.type.json.JsonContext;
import com.torneno.type.value.TvFacade;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;

import javax.xml.namespace.QName;

/**
 * A configuration object over a typed record value: each getter reads the field of that name from
 * the value, by the field list of its data type, and each setter writes it. The getters of the
 * fields many component types share (label, instructions, validations, ...) stand here once.
 */
public abstract class GeneratedCdt implements IsTypedValue {
  /**
   * Resolves type ids to data types; every getter and setter depends on it.
   */
  protected final ExtendedDataTypeProvider provider;
  /**
   * Holds the record: its value is an Object array with one slot per field, in the order of the
   * type's instance properties.
   */
  private final TypedValue tv;

  protected GeneratedCdt(IsTypedValue value, ExtendedDataTypeProvider provider) {
    // Only the type id and the value of the given typed value are kept.
    this(new TypedValue(value.datatype().getId(), value.toTypedValue_Value()), provider);
  }

  protected GeneratedCdt(TypedValue tv, ExtendedDataTypeProvider provider) {
    this.tv = tv;
    this.provider = provider;
  }

  /** A new value of the type with this local name in the default namespace, all fields null. */
  protected GeneratedCdt(ExtendedDataTypeProvider provider, String localName) {
    this(TvFacade.create(provider.getTypeByQualifiedName(new QName(JsonContext.DEFAULT_NAMESPACE, localName)), provider)
        .wrapped(), provider);
  }

  /**
   * Looked up from the provider on every call, not stored.
   */
  @Override
  public Datatype datatype() {
    return provider.getType(tv.getInstanceType());
  }

  @Override
  public Object toTypedValue_Value() {
    return tv.getValue();
  }

  public TypedValue toTypedValue() {
    return tv;
  }

  /**
   * The position of a field among the type's instance properties, matched exactly by name; -1 when
   * absent.
   */
  private int index(String field) {
    NamedTypedValue[] props = datatype().getInstanceProperties();
    for (int i = 0; i < props.length; i++) {
      if (props[i].getName().equals(field)) {
        return i;
      }
    }
    return -1;
  }

  private Datatype fieldType(int i) {
    return provider.getType(datatype().getInstanceProperties()[i].getInstanceType());
  }

  /** The raw value of a field; null for a field the data type does not have. */
  protected Object raw(String field) {
    int i = index(field);
    Object[] values = (Object[]) tv.getValue();
    // A value array shorter than the field list reads as null for the missing fields.
    return i < 0 || values == null || i >= values.length ? null : values[i];
  }

  /**
   * Throws IllegalArgumentException for a field the data type does not have.
   */
  public void set(String field, Object value) {
    int i = index(field);
    if (i < 0) {
      throw new IllegalArgumentException("No field " + field + " in " + datatype().getQualifiedName());
    }
    Object[] values = (Object[]) tv.getValue();
    int size = datatype().getInstanceProperties().length;
    // Grows the array to the field count and keeps the existing values. For example, 3 values for
    // 5 fields give 5 slots, and the last two are null.
    if (values == null || values.length < size) {
      Object[] grown = new Object[size];
      if (values != null) {
        System.arraycopy(values, 0, grown, 0, values.length);
      }
      tv.setValue(grown);
      values = grown;
    }
    // The value is converted to the field's type before it is stored.
    values[i] = TvFacade.raw(value, fieldType(i), provider);
  }

  /**
   * Unwraps one level of TypedValue, as a variant field holds it.
   */
  private Object plain(String field) {
    Object raw = raw(field);
    return raw instanceof TypedValue ? ((TypedValue) raw).getValue() : raw;
  }

  protected String string(String field) {
    Object raw = plain(field);
    return raw == null ? null : raw.toString();
  }

  /**
   * False when unset or when the value is anything but Boolean.TRUE.
   */
  protected boolean bool(String field) {
    return Boolean.TRUE.equals(plain(field));
  }

  protected Boolean booleanObject(String field) {
    return (Boolean) plain(field);
  }

  /**
   * Narrowed to int, so a long of 4294967297 becomes 1 and a fraction is dropped.
   */
  protected Integer integer(String field) {
    Object raw = plain(field);
    return raw == null ? null : Integer.valueOf(((Number) raw).intValue());
  }

  protected Long longObject(String field) {
    Object raw = plain(field);
    return raw == null ? null : Long.valueOf(((Number) raw).longValue());
  }

  protected Double doubleObject(String field) {
    Object raw = plain(field);
    return raw == null ? null : Double.valueOf(((Number) raw).doubleValue());
  }

  /** The enum constant whose name matches the field's text, ignoring case; the default when unset. */
  protected <E extends Enum<E>> E enumValue(String field, E[] values, E defaultValue) {
    String name = string(field);
    // Text that names no constant also gives the default.
    if (name != null) {
      for (E e : values) {
        if (e.name().equalsIgnoreCase(name)) {
          return e;
        }
      }
    }
    return defaultValue;
  }

  /** The field as a typed value of the field's type, or the typed value a variant field holds. */
  protected TypedValue typed(String field) {
    Object raw = raw(field);
    if (raw == null || raw instanceof TypedValue) {
      return (TypedValue) raw;
    }
    // A plain value gets the declared type of its field.
    return new TypedValue(datatype().getInstanceProperties()[index(field)].getInstanceType(), raw);
  }

  /** The plain value of a field: a typed value's value, the items of a list as a List. */
  protected Object plainValue(String field) {
    Object raw = plain(field);
    return raw instanceof Object[] ? Arrays.asList((Object[]) raw) : raw;
  }

  /** The field as a configuration object when it holds a record, else its plain value. */
  @SuppressWarnings("unchecked")
  protected <X> X model(String field) {
    // Null for a field the data type lacks.
    int i = index(field);
    return i < 0 ? null : (X) model(raw(field), fieldType(i));
  }

  /** The items of a list field, records as configuration objects; empty when unset. */
  @SuppressWarnings("unchecked")
  protected <X> List<X> list(String field) {
    // A new list on each call, so changing it leaves the stored value as it was.
    List<X> list = new ArrayList<X>();
    int i = index(field);
    Object raw = raw(field);
    if (raw instanceof TypedValue) {
      raw = ((TypedValue) raw).getValue();
    }
    if (raw instanceof Object[]) {
      Datatype type = fieldType(i);
      // Items of a list field take the list's element type; for any other field, they take the
      // field's own type.
      Datatype element = type.isListType() ? provider.getType(type.getTypeof()) : type;
      for (Object item : (Object[]) raw) {
        list.add((X) model(item, element));
      }
    }
    return list;
  }

  private Object model(Object raw, Datatype type) {
    // A typed record becomes a configuration object; any other typed value is returned as it is.
    if (raw instanceof TypedValue) {
      TypedValue value = (TypedValue) raw;
      Datatype dt = provider.getType(value.getInstanceType());
      return dt != null && dt.isRecordType() ? CdtModelFactory.create(value, provider) : value;
    }
    // A plain array counts as a record only when the expected type is a record type.
    if (raw instanceof Object[] && type != null && type.isRecordType()) {
      return CdtModelFactory.create(new TypedValue(type.getId(), raw), provider);
    }
    return raw;
  }

  /** The dictionary field "foreignAttributes", keyed by qualified name. */
  @SuppressWarnings("unchecked")
  public Map<QName, String> getForeignAttributes() {
    // A new map on each call, holding the keys in the order the stored map gives them.
    Map<QName, String> attributes = new LinkedHashMap<QName, String>();
    Object raw = plain("foreignAttributes");
    if (raw instanceof Map) {
      for (Map.Entry<String, Object> e : ((Map<String, Object>) raw).entrySet()) {
        Object v = e.getValue() instanceof TypedValue ? ((TypedValue) e.getValue()).getValue() : e.getValue();
        // QName.valueOf parses "{ns}local" into a namespaced name; a bare name gets no namespace.
        // Values are unwrapped and turned into text.
        attributes.put(QName.valueOf(e.getKey()), v == null ? null : v.toString());
      }
    }
    return attributes;
  }

  public String getCustomStyle() {
    return string("customStyle");
  }

  public String getComponentId() {
    return string("componentId");
  }

  public String getLabel() {
    return string("label");
  }

  public String getInstructions() {
    return string("instructions");
  }

  public String getHelpTooltip() {
    return string("helpTooltip");
  }

  /** "" when unset: the placeholder goes straight into the input's attribute. */
  public String getPlaceholder() {
    String placeholder = string("placeholder");
    return placeholder == null ? "" : placeholder;
  }

  public LabelPosition getLabelPosition() {
    // ABOVE when unset or when the text names no constant.
    return enumValue("labelPosition", LabelPosition.values(), LabelPosition.ABOVE);
  }

  /**
   * False, not null, when unset; readOnly and disabled behave the same way.
   */
  public boolean isRequired() {
    return bool("required");
  }

  public boolean isReadOnly() {
    return bool("readOnly");
  }

  public boolean isDisabled() {
    return bool("disabled");
  }

  public List<ValidationMessage> getValidations() {
    return list("validations");
  }

  public List<String> getSaveInto() {
    return list("saveInto");
  }

  @Override
  public String toString() {
    // The class name followed directly by the typed value's text.
    return getClass().getName() + toTypedValue();
  }
}
