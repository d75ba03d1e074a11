package com.torneno.suiteapi.type.exceptions;

/**
 * Thrown for a data type id that is not known.
 */
public class InvalidTypeException extends RuntimeException {
  /**
   * Unchecked, so callers need neither declare nor catch it.
   */
  public InvalidTypeException() {
  }

  public InvalidTypeException(String message) {
    super(message);
  }
}
