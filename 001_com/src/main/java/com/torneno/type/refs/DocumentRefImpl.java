/*
 * Holds a document id and an optional uuid, which is null when only an id is given.
 */
package com.torneno.type.refs;

/**
 * A document reference by id and uuid; equal when the ids are.
 */
public class DocumentRefImpl implements DocumentRef {
  private final Long id;
  private final String uuid;

  public DocumentRefImpl(Long id) {
    this(id, null);
  }

  public DocumentRefImpl(Long id, String uuid) {
    this.id = id;
    this.uuid = uuid;
  }

  public String getUuid() {
    return uuid;
  }

  @Override
  public Long getId() {
    return id;
  }

  /**
   * Only the id counts, and a null id matches a null one. Uuids are ignored, and other DocumentRef
   * types never match.
   */
  @Override
  public boolean equals(Object o) {
    return o instanceof DocumentRefImpl && (id == null ? ((DocumentRefImpl) o).id == null : id.equals(((DocumentRefImpl) o).id));
  }

  @Override
  public int hashCode() {
    return id == null ? 0 : id.hashCode();
  }
}
