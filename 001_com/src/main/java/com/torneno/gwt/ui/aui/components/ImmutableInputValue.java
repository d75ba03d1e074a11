/*
 * Immutable holder of a parsed input value together with any text that failed to parse. Equality
 * and hashing are final here and compare the unparseable flag, the value (arrays by their
 * contents) and the text. Package-private hooks let a subclass add its own fields and limit which
 * classes can be equal.
 */
package com.torneno.gwt.ui.aui.components;

import com.google.common.base.Objects;

import java.util.Arrays;

public class ImmutableInputValue<X> implements InputValue<X> {
  private final X value;
  private final boolean textUnparseable;
  private final String text;

  public ImmutableInputValue(X value, boolean textUnparseable, String text) {
    this.value = value;
    this.textUnparseable = textUnparseable;
    // Text is kept only for unparseable input and dropped otherwise, so getUnparseableText returns
    // null and equal values compare equal whatever text was passed.
    if (textUnparseable) {
      this.text = text;
    } else {
      this.text = null;
    }
  }

  public ImmutableInputValue(X value) {
    this.value = value;
    this.textUnparseable = false;
    this.text = null;
  }

  @Override
  public X getValue() {
    return value;
  }

  @Override
  public boolean isTextUnparseable() {
    return textUnparseable;
  }

  @Override
  public String getUnparseableText() {
    return text;
  }

  @Override
  public final int hashCode() {
    return Objects.hashCode(
        text, textUnparseable, hashValue(), hashCodeForImmutableDateTimeInputValue());
  }

  /**
   * Arrays hash by their contents, so two arrays with equal elements, which equals treats as
   * equal, also get equal hashes.
   */
  @SuppressWarnings("unchecked")
  private int hashValue() {
    final Object value = this.value;
    return value instanceof Object[]
        ? Arrays.hashCode((Object[]) value)
        : Objects.hashCode(value);
  }
  
  int hashCodeForImmutableDateTimeInputValue() {
    return 0;
  }

  @Override
  public final boolean equals(Object that) {
    // canBeEqual is asked of this object, and each class rejects the other, which keeps equals
    // symmetric between the base and date-time classes.
    return this == that || canBeEqual(that) && equals((InputValue<?>) that);
  }
  
  boolean canBeEqual(Object that) {
    return that instanceof ImmutableInputValue && false == that instanceof ImmutableDateTimeInputValue;
  }

  boolean equals(InputValue<?> that) {
    return this.isTextUnparseable() == that.isTextUnparseable()
        && equalsMaybeArray(that.getValue())
        && Objects.equal(this.getUnparseableText(), that.getUnparseableText())
        && equalsForImmutableDateTimeInputValue(that);
  }

  @SuppressWarnings("unchecked")
  private boolean equalsMaybeArray(Object that) {
    final Object that0 = getValue();
    if (that0 instanceof Object[]) {
      return equals((Object[]) that0, that);
    }
    return Objects.equal(that0, that);
  }

  /**
   * An array value matches only another array with equal elements in the same order; an array
   * never equals a non-array.
   */
  private boolean equals(Object[] a, Object b) {
    if (b instanceof Object[]) {
      return Arrays.equals(a, (Object[]) b);
    }
    return false;
  }

  boolean equalsForImmutableDateTimeInputValue(InputValue<?> that) {
    return true;
  }

  /**
   * For example, the value "ab" with no unparseable text gives java.lang.String "ab" text:null.
   */
  @Override
  public String toString() {
    StringBuilder b = new StringBuilder();
    X value = this.value;
    if (null != value) {
      b.append(value.getClass().getName()).append(' ');
      append(value, b);
      b.append(' ');
    }
    b.append("text:");
    append(text, b);
    return b.toString();
  }

  private static void append(Object a, StringBuilder b) {
    if (a instanceof String) {
      b.append('"').append(a).append('"');
    } else {
      b.append(a);
    }
  }
}
