package com.torneno.core.expr.portable.validation.opaqueid;

import javax.xml.namespace.QName;

/**
 * The foreign attributes under which a component carries the opaque id of what it refers to.
 */
public enum OpaqueIdAttribute {
  ACTIONS("opaqueActionId"),
  /**
   * DOCUMENT_DOWNLOAD_LINK and DOCUMENT_IMAGE share one attribute name, so their keys are equal.
   */
  DOCUMENT_DOWNLOAD_LINK("opaqueDocumentId"),
  DOCUMENT_IMAGE("opaqueDocumentId"),
  PROCESS_MODEL_LINK("opaqueProcessModelId"),
  PROCESS_TASK_LINK("opaqueTaskId"),
  RECORD_LINK("opaqueRecordRef");

  private final String foreignAttributeName;

  OpaqueIdAttribute(String foreignAttributeName) {
    this.foreignAttributeName = foreignAttributeName;
  }

  public String foreignAttributeName() {
    return foreignAttributeName;
  }

  public QName asQName() {
    // The namespace is empty, so only the local part has to match another key.
    return new QName(foreignAttributeName);
  }

  /** The key of the attribute in a component's foreign attributes. */
  public QName attributesKey() {
    // Each call builds a new QName, but all of them are equal to each other.
    return asQName();
  }
}
