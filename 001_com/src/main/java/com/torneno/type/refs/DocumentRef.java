package com.torneno.type.refs;

/**
 * A reference to a document by id.
 */
public interface DocumentRef {
  /**
   * The id may be null; DocumentRefImpl equates and hashes refs by this id alone.
   */
  Long getId();
}
