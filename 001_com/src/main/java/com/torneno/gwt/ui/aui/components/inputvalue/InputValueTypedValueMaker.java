package com.torneno.gwt.ui.aui.components.inputvalue;

import com.torneno.suiteapi.type.TypedValue;
import com.torneno.gwt.ui.aui.components.InputValue;
import com.torneno.type.TalsatraTypeLong;

/**
 * Template method for making TypedValues from input values of a complex type.
 * 
 * Implementing classes simply define the abstract methods below.
 * 
 * @param <T> The wrapper type
 */
public abstract class InputValueTypedValueMaker<T> {
  /**
   @pre inputValue == null || inputValue.getValue() == null || inputValue.getValue() instanceof String || inputValue.getValue() instanceof T 
   @post result != null
   */
  public TypedValue toTypedValue(InputValue<?> inputValue) {
    // Every branch below either assigns a TypedValue or throws through fail(), so a returned
    // result is never null, which is what the @post promises.
    TypedValue result = null;
    if (null == inputValue) {
      result = nullTypedValue();
    } else {
      Object value = inputValue.getValue();
      if (null == value) {
        result = nullTypedValue();

      } else if (value instanceof String) {
        result = stringTypedValue((String) value);

      } else if (isComplexType(value)) {
        // The cast is unchecked because of erasure. Its soundness rests entirely on the subclass's
        // isComplexType returning true only for real instances of T.
        @SuppressWarnings("unchecked") T complexValue = (T) value;
        result = complexTypedValue(complexValue);

      } else {
        // fail() always throws IllegalArgumentException, so this branch never falls through to
        // return a null result.
        fail(value);
      }
    }
    return result;
  }

  protected InputValueTypedValueMaker() { /* reduce visibility of default constructor */
  }

  /**
   * @return true if value is of the complex type, T.
   */
  protected abstract boolean isComplexType(Object value);

  /**
   * @return The typelong to specify for an instance of a complex type T.
   */
  protected abstract Long complexTalsatraTypeLong();

  /**
   * A null input and an input wrapping a null value both map to the same NULL-typed value rather
   * than to a null reference.
   */
  private TypedValue nullTypedValue() {
    return new TypedValue(TalsatraTypeLong.NULL, null);
  }

  private TypedValue stringTypedValue(String value) {
    return new TypedValue(TalsatraTypeLong.STRING, value);
  }

  private TypedValue complexTypedValue(T value) {
    return new TypedValue(complexTalsatraTypeLong(), value);
  }

  // post: exception thrown.
  private void fail(Object value) {
    throw new IllegalArgumentException("expected only null, String or " + complexTypeName() + " value but got " + value.getClass().getName() + "=" + value);
  }

  /**
   * @return the name of complex type T, used in exception messages.
   */
  protected abstract String complexTypeName();

  /**
   * This is final so every subclass reports itself the same way, through complexTypeName().
   */
  @Override
  final public String toString() {
    return "InputValue -> " + complexTypeName();
  }

}
