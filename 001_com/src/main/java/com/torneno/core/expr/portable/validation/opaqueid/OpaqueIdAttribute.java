package com.torneno.core.expr.portable.validation.opaqueid;

public enum OpaqueIdAttribute {
  ACTIONS,
  DOCUMENT_DOWNLOAD_LINK,
  DOCUMENT_IMAGE,
  PROCESS_TASK_LINK,
  RECORD_LINK;
}
