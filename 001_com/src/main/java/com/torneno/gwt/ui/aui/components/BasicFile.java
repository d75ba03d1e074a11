package com.torneno.gwt.ui.aui.components;

/**
 * File representation with an id, a name and a display size.
 */
public class BasicFile implements FileUploadArchetype.UploadFile {
  private Long id;
  private String opaqueId;
  private String name;
  private double sizeInKB;
  private String size;

  /**
   * Display text is "(n KB)" with the unit text from TEXT.KB(), e.g. 5 gives "(5 KB)". Zero or
   * less shows "(< 1 KB)".
   */
  public BasicFile(Long id, String name, Long sizeInKB) {
    this.id = id;
    this.name = name;
    this.sizeInKB = sizeInKB;
    size = toString(sizeInKB);
  }

  // Allow the sizeInKB to be a double
  public BasicFile(Long id, String opaqueId, String name, double sizeInKB) {
    this.id = id;
    this.opaqueId = opaqueId;
    this.name = name;
    this.sizeInKB = sizeInKB;
  }

  /**
   * @return a logical representation of the size. If less than a KB, only shows '< 1'
   */
  @Deprecated
  private String toString(long sizeInKB) {
    long roundedSize = Math.round(sizeInKB);
    String sizeDisplay = roundedSize >= 1 ? String.valueOf(roundedSize) : "< 1";
    return inParenthesis(sizeDisplay + " " + AbstractFileUpload.TEXT.KB());
  }

  /**
   * The given size text is shown verbatim inside parentheses, e.g. "2 MB" becomes "(2 MB)".
   */
  public BasicFile(Long id, String name, String size) {
    this.id = id;
    this.name = name;
    this.size = inParenthesis(size);
  }

  private String inParenthesis(String s) {
    return "(" + s + ")";
  }

  public Long id() {
    return id;
  }

  public String opaqueId() {
    return opaqueId;
  }

  @Override
  public String name() {
    return name;
  }

  public double sizeInKB() {
    return sizeInKB;
  }

  @Override
  public String size() {
    return size;
  }
}
