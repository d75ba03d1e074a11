package com.torneno.gwt.ui.aui.components;

import com.google.common.base.Strings;

/**
 * Equivalence that treats null, empty and whitespace-only inputs as the same empty state.
 */
abstract class InputValueEquivalence<IV extends InputValue<V>, V> {
  /**
   * Compares two inputs by their values, falling back to the unparseable text when an input has no value.
   * Valueless inputs are only equal to other valueless inputs.
   */
  final boolean isEqual(IV input1, IV input2) {
    // Identical references, including two nulls, are equal without further checks.
    return input1 == input2 || isEqual0(input1, input2);
  }

  private boolean isEqual0(IV input1, IV input2) {
    Object valueOrText1 = valueOrText(input1);
    Object valueOrText2 = valueOrText(input2);
    boolean null1 = isValueless(valueOrText1);
    boolean null2 = isValueless(valueOrText2);
    // If either side is valueless they are equal only when both are, e.g. null vs "  " is equal,
    // null vs "a" is not.
    return !null1 && !null2 ? isEqualNeverNull(valueOrText1, valueOrText2) : null1 == null2;
  }

  private Object valueOrText(IV input) {
    return null != input
        ? valueOrText0(input)
        : null;
  }

  private Object valueOrText0(IV input) {
    V value = input.getValue();
    // With no value, empty unparseable text becomes null so it counts as valueless.
    return isValueless(value)
        ? emptyToNull(input.getUnparseableText())
        : value;
  }

  private String emptyToNull(String text) {
    return Strings.isNullOrEmpty(text) ? null : text;
  }

  /**
   * Both arguments have a value; each is either unparseable text or a value object.
   */
  private boolean isEqualNeverNull(Object valueOrText1, Object valueOrText2) {
    // Strings are treated as unparseable text, so V must not be String for these checks to work.
    boolean isText1 = valueOrText1 instanceof String;
    boolean isText2 = valueOrText2 instanceof String;
    if (isText1 && isText2) {
      return isTextEqual((String) valueOrText1, (String) valueOrText2);
    }
    if (isText1) {
      return isTextAndValueEqual((String) valueOrText1, (V) valueOrText2);
    }
    if (isText2) {
      return isValueAndTextEqual((V) valueOrText1, (String) valueOrText2);
    }
    return isValueEqual((V) valueOrText1, (V) valueOrText2);
  }

  abstract boolean isTextEqual(String text1, String text2);

  abstract boolean isValueAndTextEqual(V value, String text);

  abstract boolean isTextAndValueEqual(String text, V value);

  abstract boolean isValueEqual(V value1, V value2);
  
  /**
   * Text that is null, "" or whitespace, or a value that is valueless.
   */
  final boolean isValueless(Object a) {
    return a instanceof String ? isValueless((String) a) : isValueValueless((V) a);
  }

  /**
   * null, "" or whitespace.
   */
  final boolean isValueless(String a) {
    return null == a || a.trim().length() == 0;
  }

  /**
   * null, ""
   */
  abstract boolean isValueValueless(V a);
}
