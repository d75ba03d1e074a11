/*
 * Holds one message text; two messages are equal when their texts are equal, and two null texts
 * also count as equal.
 */
package com.talsatra.gwt.components.framework;

/**
 * A validation message shown by a component.
 */
public class GwtValidationMessage {
  private final String message;

  public GwtValidationMessage(String message) {
    this.message = message;
  }

  public String getMessage() {
    return message;
  }

  @Override
  public boolean equals(Object other) {
    if (!(other instanceof GwtValidationMessage)) {
      return false;
    }
    String otherMessage = ((GwtValidationMessage) other).message;
    return message == null ? otherMessage == null : message.equals(otherMessage);
  }

  @Override
  public int hashCode() {
    // A null text hashes to 0, which matches equals treating two null texts as equal.
    return message == null ? 0 : message.hashCode();
  }

  @Override
  public String toString() {
    // Returns null when the message text is null.
    return message;
  }
}
