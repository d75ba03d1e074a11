package com.torneno.core.expr.exceptions;

/**
 * Thrown when a component is placed in a parent that may not hold it.
 */
public class InvalidParentException extends RuntimeException {
  /**
   * Unchecked, so callers need not declare it; the message passes through unchanged.
   */
  public InvalidParentException(String message) {
    super(message);
  }
}
