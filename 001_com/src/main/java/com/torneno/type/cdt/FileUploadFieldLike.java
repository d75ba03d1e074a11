/*
 * Defines the read side of a file upload whose produced value is a document reference. Unlike the
 * date inputs, it is not generic and has no read-only flag.
 */
package com.torneno.type.cdt;

import com.torneno.core.expr.portable.cdt.HasDisabled;
import com.torneno.core.expr.portable.cdt.HasInstructions;
import com.torneno.core.expr.portable.cdt.HasLabel;
import com.torneno.core.expr.portable.cdt.HasLabelPosition;
import com.torneno.core.expr.portable.cdt.HasRequired;
import com.torneno.type.refs.DocumentRef;

/**
 * A file upload.
 */
public interface FileUploadFieldLike extends com.torneno.uidesigner.conf.Component, HasLabel, HasInstructions, HasLabelPosition, HasRequired, HasDisabled, HasValidations, com.torneno.core.expr.portable.cdt.ProducesValue<DocumentRef> {
  DocumentRef getValue();

  String getUploadedDocumentName();

  String getUploadedDocumentSize();

  /**
   * Declared as a Boolean object, so an implementation may return null.
   */
  Boolean getIsEncrypted();
}
