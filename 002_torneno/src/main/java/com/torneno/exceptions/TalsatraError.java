/*
 * Serializable error with a code, message and title. Only subclasses and the nested builder create
 * it, since both constructors are protected.
 */
package com.torneno.exceptions;

import com.google.gwt.user.client.rpc.IsSerializable;

/**
 * An error as shown to the user: its code string, message and title.
 */
public class TalsatraError implements IsSerializable {

  private String code;
  private String message;
  private String title;

  /** For serialization. */
  protected TalsatraError() {
  }

  protected TalsatraError(String code, String message, String title) {
    this.code = code;
    this.message = message;
    this.title = title;
  }

  public String getCode() {
    return code;
  }

  public String getMessage() {
    return message;
  }

  public String getTitle() {
    return title;
  }

  public String getMessageWithCode() {
    // For message "Not found" and code "E1" this gives "Not found (E1)"; a null part prints as
    // "null".
    return message + " (" + code + ")";
  }

  @Override
  public String toString() {
    // The title is optional: code "E1", title "Denied" and message "m" give "[E1] Denied: m", and
    // with a null title the result is "[E1] m".
    return "[" + code + "] " + (title == null ? "" : title + ": ") + message;
  }

  public static class Builder {
    private final String code;
    private final String message;
    private final String title;

    public Builder(String code, String message, String title) {
      this.code = code;
      this.message = message;
      this.title = title;
    }

    public TalsatraError build() {
      return new TalsatraError(code, message, title);
    }
  }
}
