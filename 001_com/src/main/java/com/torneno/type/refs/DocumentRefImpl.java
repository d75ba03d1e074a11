package com.torneno.type.refs;

/**
 * A document reference holding just the id; equal when the ids are.
 */
public class DocumentRefImpl implements DocumentRef {
  private final Long id;

  public DocumentRefImpl(Long id) {
    this.id = id;
  }

  @Override
  public Long getId() {
    return id;
  }

  @Override
  public boolean equals(Object o) {
    return o instanceof DocumentRefImpl && (id == null ? ((DocumentRefImpl) o).id == null : id.equals(((DocumentRefImpl) o).id));
  }

  @Override
  public int hashCode() {
    return id == null ? 0 : id.hashCode();
  }
}
