package com.torneno.core.expr.exceptions;

/**
 * Thrown when a component is used in a way the interface does not allow.
 */
public class IllegalSailComponentUseException extends RuntimeException {
  /**
   * Unchecked, so callers need not declare it; the message passes through unchanged.
   */
  public IllegalSailComponentUseException(String message) {
    super(message);
  }
}
