package com.torneno.sail;

/**
 * Media types of the SAIL interface requests and answers.
 */
public final class UiMediaType {

  private UiMediaType() {
  }

  public enum ContentType {
    PLAIN_JSON("application/json"),
    /**
     * getValue gives the media type string; name() is only the Java constant.
     */
    JSON_TV_UI("application/vnd.talsatra.tv.ui+json");

    private final String value;

    ContentType(String value) {
      this.value = value;
    }

    public String getValue() {
      return value;
    }
  }
}
