package com.torneno.suiteapi.type;

/**
 * A typed value with a name; a data type lists its fields as named typed values.
 */
public class NamedTypedValue extends TypedValue {
  /**
   * The field name when listed among a data type's instance properties.
   */
  private String name;

  public NamedTypedValue() {
  }

  /**
   * The value stays null; the type id is wrapped in a new TypeRef.
   */
  public NamedTypedValue(String name, Long instanceType) {
    super(instanceType);
    this.name = name;
  }

  public NamedTypedValue(String name, Long instanceType, Object value) {
    super(instanceType, value);
    this.name = name;
  }

  public String getName() {
    return name;
  }

  public void setName(String name) {
    this.name = name;
  }
}
