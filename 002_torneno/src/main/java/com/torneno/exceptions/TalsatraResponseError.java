package com.torneno.exceptions;

/**
 * An error read from an HTTP response: besides code, message and title it keeps the HTTP status,
 * the response body and, when the body could not be parsed, the unparsed text as details.
 */
public class TalsatraResponseError extends TalsatraError {

  private int statusCode;
  private String responseBody;
  private String details;

  /** For serialization. */
  protected TalsatraResponseError() {
  }

  /**
   * Private, so instances come only from Builder.
   */
  private TalsatraResponseError(String code, String message, String title, int statusCode, String responseBody,
      String details) {
    super(code, message, title);
    this.statusCode = statusCode;
    this.responseBody = responseBody;
    this.details = details;
  }

  public String getResponseBody() {
    return responseBody;
  }

  @Override
  public String toString() {
    // A status of 0, which the shorter Builder constructors pass, means none and is left out, e.g.
    // "[APNX-1-4279-001] Title: msg [HTTP 500] text".
    return super.toString() + (statusCode == 0 ? "" : " [HTTP " + statusCode + "]")
        + (details == null ? "" : " " + details);
  }

  public static class Builder {
    private final String code;
    private final String message;
    private final String title;
    private final int statusCode;
    private final String responseBody;
    private String details;

    public Builder(String code, String message) {
      this(code, message, null);
    }

    public Builder(String code, String message, String title) {
      // No HTTP status (0) and no response body.
      this(code, message, title, 0, null);
    }

    public Builder(String code, String message, String title, int statusCode, String responseBody) {
      this.code = code;
      this.message = message;
      this.title = title;
      this.statusCode = statusCode;
      this.responseBody = responseBody;
    }

    /**
     * Optional and chainable; it is the only builder field that can be set after construction.
     */
    public Builder setDetails(String details) {
      this.details = details;
      return this;
    }

    public TalsatraResponseError build() {
      return new TalsatraResponseError(code, message, title, statusCode, responseBody, details);
    }
  }
}
