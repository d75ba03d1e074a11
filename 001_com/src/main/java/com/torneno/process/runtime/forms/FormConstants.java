package com.torneno.process.runtime.forms;

/**
 * Property names of a legacy (process) form's JSON.
 */
public final class FormConstants {

  private FormConstants() {
  }

  /** Keys of the form's "links" object. */
  public enum Links {
    /**
     * The JSON key is getProperty(), e.g. "previousTask", not the constant's name.
     */
    PREVIOUS_TASK("previousTask");

    private final String property;

    Links(String property) {
      this.property = property;
    }

    public String getProperty() {
      return property;
    }
  }

  /** Keys of the form's metadata object. */
  public enum MetadataProperties {
    /**
     * LINKS names the metadata key whose object holds the Links keys.
     */
    LINKS("links");

    private final String property;

    MetadataProperties(String property) {
      this.property = property;
    }

    public String getProperty() {
      return property;
    }
  }
}
