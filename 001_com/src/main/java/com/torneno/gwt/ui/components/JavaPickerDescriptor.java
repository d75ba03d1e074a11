package com.torneno.gwt.ui.components;

import com.torneno.type.TypeRef;

/**
 * A picked object described in Java (rather than by the picker's JavaScript object).
 */
public abstract class JavaPickerDescriptor implements PickerDescriptor {
  private String id;
  private Long type;
  private String display;

  /**
   * The id and display start null; the type is given at creation but can be changed later.
   */
  protected JavaPickerDescriptor(Long type) {
    this.type = type;
  }

  @Override
  public String getId() {
    return id;
  }

  @Override
  public void setId(String id) {
    this.id = id;
  }

  /** Takes the id from a type reference; a null reference or id gives a null id. */
  public void setIdRef(TypeRef typeRef) {
    setId(typeRef == null || typeRef.getId() == null ? null : typeRef.getId().toString());
  }

  @Override
  public Long getType() {
    return type;
  }

  @Override
  public void setType(Long type) {
    this.type = type;
  }

  @Override
  public String getDisplay() {
    return display;
  }

  @Override
  public void setDisplay(String display) {
    this.display = display;
  }

  @Override
  public String toString() {
    // Without a display name the id is shown; when both are null this gives "null".
    return display == null ? String.valueOf(id) : display;
  }
}
