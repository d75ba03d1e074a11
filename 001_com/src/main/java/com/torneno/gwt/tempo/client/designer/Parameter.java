package com.torneno.gwt.tempo.client.designer;

import com.torneno.suiteapi.type.TypedValue;
import com.torneno.type.TypeClassResolver;
import com.google.common.base.MoreObjects;
import com.google.common.base.Objects;
import com.google.common.base.Preconditions;
import com.google.common.base.Strings;

import java.util.logging.Level;
import java.util.logging.Logger;

/**
 * A value object that represents a parameter
 * 
 */
public class Parameter {
  private static final Logger LOG = Logger.getLogger(Parameter.class.getName());

  /**
   * Identity is the name alone: two parameters with the same name are equal and hash alike even
   * when hasSaveValueTo differs.
   */
  private final String name;
  private final boolean hasSaveValueTo;

  public Parameter(String name, boolean hasSaveValueTo) {
    // A null or empty name is rejected here, so equals and hashCode never see a null name.
    Preconditions.checkArgument(!Strings.isNullOrEmpty(name), "The parameter name cannot be null nor the empty string.");

    this.name = name;
    this.hasSaveValueTo = hasSaveValueTo;
  }

  public Parameter(String name) {
    this(name, false);
  }

  public String getName() {
    return name;
  }

  public boolean hasSaveValueTo() {
    return this.hasSaveValueTo;
  }

  @Override
  public int hashCode() {
    return Objects.hashCode(name);
  }

  @Override
  public boolean equals(final Object obj) {
    if (this == obj) {
      return true;
    }

    if (!(obj instanceof Parameter)) {
      return false;
    }

    final Parameter other = (Parameter)obj;

    return Objects.equal(name, other.name);
  }

  @Override
  public String toString() {
    return MoreObjects.toStringHelper(this)
        .add("name", name)
        .toString();
  }

  /**
   * Given the {@code value} of a parameter, returns a {@link TypedValue} that contains the value passed in as an
   * argument
   *
   * @param value: A parameter value
   * @return A TypedValue for the parameter value passed in
   */
  public static TypedValue getParameterValueAsTypedValue(Object value) {
    if (value == null) {
      return null;
    }

    // A TypedValue is returned as is, not wrapped a second time.
    if (value instanceof TypedValue) {
      return (TypedValue)value;
    }

    // A null type means the resolver has no type for this class; that case is logged and null is
    // returned, the same result as a null input.
    Long saveValueType = TypeClassResolver.getTypeFromClass(value.getClass());
    if (saveValueType != null) {
      return new TypedValue(saveValueType, value);
    }

    LOG.log(Level.SEVERE, "Not a valid save value: " + value + ". class: " + value.getClass());

    return null;
  }

}
